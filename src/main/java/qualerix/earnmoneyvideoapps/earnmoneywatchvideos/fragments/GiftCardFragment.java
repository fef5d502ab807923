/*
 * Shows a grid of fourteen gift-card icons, and each tap opens MakeMoney_GiftCardListActivity with
 * an integer under AppConstants.EXTRA_GIFT_CARD_TYPE that tells the icons apart. The numbers 1
 * through 14 are each used by exactly one icon, so adding an icon needs an unused number and a new
 * branch in onClick. On every resume the stored total from KEY_TOTAL_POINTS is pushed to the host,
 * which must be a MakeMoney_MainActivity for the cast to succeed.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_GiftCardListActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_MainActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

public class GiftCardFragment extends Fragment implements View.OnClickListener {

    /**
     * Looked up in onCreateView, but the visible total is set through the host's updatePoints in
     * onResume rather than through this view.
     */
    TextView pointsText;
    ImageView amazonIcon;
    ImageView ebayIcon;
    ImageView gamestopIcon;
    ImageView gametwistIcon;
    ImageView googlePlayIcon;
    ImageView itunesIcon;
    ImageView netflixIcon;
    ImageView paypalIcon;
    ImageView playstationIcon;
    ImageView steamWalletIcon;
    ImageView spotifyIcon;
    ImageView targetIcon;
    ImageView walmartIcon;
    ImageView xboxIcon;
    /**
     * Kept as a field so the inflated layout is reachable after onCreateView returns.
     */
    View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the gift card layout.
        rootView = inflater.inflate(R.layout.makemoney_giftcard, container, false);

        // These lookups must come after inflation, and every id must exist in makemoney_giftcard,
        // or the listener calls below throw on null.
        pointsText = (TextView) rootView.findViewById(R.id.tv_point);
        amazonIcon = (ImageView) rootView.findViewById(R.id.iv_amazon);
        ebayIcon = (ImageView) rootView.findViewById(R.id.iv_ebay);
        gamestopIcon = (ImageView) rootView.findViewById(R.id.iv_gamestop);
        gametwistIcon = (ImageView) rootView.findViewById(R.id.iv_gametwist);
        googlePlayIcon = (ImageView) rootView.findViewById(R.id.iv_googleplay);
        itunesIcon = (ImageView) rootView.findViewById(R.id.iv_itunes);
        netflixIcon = (ImageView) rootView.findViewById(R.id.iv_netflix);
        paypalIcon = (ImageView) rootView.findViewById(R.id.iv_paypal);
        playstationIcon = (ImageView) rootView.findViewById(R.id.iv_playstation);
        steamWalletIcon = (ImageView) rootView.findViewById(R.id.iv_steamwallet);
        spotifyIcon = (ImageView) rootView.findViewById(R.id.iv_stopify);
        targetIcon = (ImageView) rootView.findViewById(R.id.iv_target);
        walmartIcon = (ImageView) rootView.findViewById(R.id.iv_walmart);
        xboxIcon = (ImageView) rootView.findViewById(R.id.iv_xbox);

        // The fragment itself is the single listener for all fourteen icons; onClick tells them
        // apart by view id.
        amazonIcon.setOnClickListener(this);
        ebayIcon.setOnClickListener(this);
        gamestopIcon.setOnClickListener(this);
        gametwistIcon.setOnClickListener(this);
        googlePlayIcon.setOnClickListener(this);
        itunesIcon.setOnClickListener(this);
        netflixIcon.setOnClickListener(this);
        paypalIcon.setOnClickListener(this);
        playstationIcon.setOnClickListener(this);
        steamWalletIcon.setOnClickListener(this);
        spotifyIcon.setOnClickListener(this);
        targetIcon.setOnClickListener(this);
        walmartIcon.setOnClickListener(this);
        xboxIcon.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        // Runs on every resume, including a return from the gift card list, so the host shows the
        // current stored total, "0" when none is saved.
        super.onResume();
        ((MakeMoney_MainActivity) getActivity()).updatePoints(""+AppUtils.getPreference(getActivity(), AppConstants.KEY_TOTAL_POINTS,"0"));
    }

    @Override
    public void onClick(View view) {
        // Declared once and built fresh in whichever branch matches; a view id matching no branch
        // leaves it unused and starts nothing.
        Intent intent;
        if (R.id.iv_amazon == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            // The branches differ only in this number; the first passes 1, the second 5, and the
            // list activity must read the same extra key to receive it.
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 1);
            startActivity(intent);
        } else if (R.id.iv_ebay == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 5);
            startActivity(intent);
        } else if (R.id.iv_gamestop == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 8);
            startActivity(intent);
        } else if (R.id.iv_gametwist == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 9);
            startActivity(intent);
        } else if (R.id.iv_googleplay == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 2);
            startActivity(intent);
        } else if (R.id.iv_itunes == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 6);
            startActivity(intent);
        } else if (R.id.iv_netflix == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 13);
            startActivity(intent);
        } else if (R.id.iv_paypal == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 12);
            startActivity(intent);
        } else if (R.id.iv_playstation == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 7);
            startActivity(intent);
        } else if (R.id.iv_steamwallet == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 3);
            startActivity(intent);
        } else if (R.id.iv_stopify == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 4);
            startActivity(intent);
        } else if (R.id.iv_target == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 14);
            startActivity(intent);
        } else if (R.id.iv_walmart == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 11);
            startActivity(intent);
        } else if (R.id.iv_xbox == view.getId()) {
            intent = new Intent(getActivity(), MakeMoney_GiftCardListActivity.class);
            intent.putExtra(AppConstants.EXTRA_GIFT_CARD_TYPE, 10);
            // The last branch passes 10; all fourteen values are distinct, so two icons never open
            // the same type.
            startActivity(intent);
        }
    }
}
