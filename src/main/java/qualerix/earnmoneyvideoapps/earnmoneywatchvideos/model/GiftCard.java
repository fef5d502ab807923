/*
 * Holds one gift card offer as plain fields: an int card type, which GiftCardAdapter uses as an
 * index into its image table, and coin and dollar amounts kept as display strings.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.model;

public class GiftCard {
    private int cardType;
    private String coins;
    private String dollar;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getDollar() {
        return dollar;
    }

    public void setDollar(String dollar) {
        this.dollar = dollar;
    }
}
