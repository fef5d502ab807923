package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils;

public class AppConstants {

    // The points earned are the points redeemed: one preference under both names
    public static final String KEY_POINTS = "points";
    public static final String KEY_TOTAL_POINTS = KEY_POINTS;

    // The gift card type extra, put under one name and read under the other
    public static final String KEY_CARD_TYPE = "card_type";
    public static final String EXTRA_GIFT_CARD_TYPE = KEY_CARD_TYPE;

    /**
     * Intent extras that carry a card's coin price and dollar value from screen to screen.
     */
    public static final String KEY_COINS = "coins";
    public static final String KEY_DOLLAR = "dollar";
    public static final String EXTRA_OFFER_CATEGORY = "offer_category";
    /**
     * Written when installs pay: whether a reward waits to be shown, and how many points it was.
     */
    public static final String KEY_REWARD_PENDING = "reward_pending";
    public static final String KEY_REWARD_POINTS = "reward_points";

    // Points for one watched video and for one installed offer app
    public static final int VIDEO_POINTS = 10;
    public static final int INSTALL_POINTS = 50;

    // The Earn Coins items, in the order that EarnCoinFragment's click handler treats them
    public static final String[] OFFER_ITEMS = {"Super Offers", "Watch Video", "Top Offers", "Rate Us",
            "Watch Video", "Amazing Offers", "Watch Video", "Brilliant Offers"};
}
