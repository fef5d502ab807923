/*
 * Binds GiftCard items to rows showing a brand image, the coin amount followed by Coins, and the
 * dollar string. Each item's card type is used as an index into CARD_IMAGES, whose real images sit
 * at 1 to 14. The list comes from the caller and is read on every bind and count.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.model.GiftCard;

import java.util.List;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.ViewHolder> {
    // The brand image of each card type (1 to 14), as the activities map them
    private static final int[] CARD_IMAGES = {0, R.drawable.makemoney_generated_amazon,
            R.drawable.makemoney_generated_googleplay, R.drawable.makemoney_generated_steamwallet,
            R.drawable.makemoney_generated_spotify, R.drawable.makemoney_generated_ebay,
            R.drawable.makemoney_generated_itunes, R.drawable.makemoney_generated_playstation,
            R.drawable.makemoney_generated_gamestop, R.drawable.makemoney_generated_gametwist,
            R.drawable.makemoney_generated_xbox, R.drawable.makemoney_generated_wallmart,
            R.drawable.makemoney_generated_paypal, R.drawable.makemoney_generated_netflix,
            R.drawable.makemoney_generated_target};

    /**
     * Kept by reference, not copied. Changes made to the caller's list appear only once the
     * adapter is notified.
     */
    private List<GiftCard> giftCards;
    private Context context;

    public GiftCardAdapter(List<GiftCard> giftCards, Context context) {
        this.giftCards = giftCards;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cardImage;
        TextView coinText;
        TextView dollarText;

        ViewHolder(View itemView) {
            super(itemView);
            cardImage = (ImageView) itemView.findViewById(R.id.iv_card);
            coinText = (TextView) itemView.findViewById(R.id.tv_coin);
            dollarText = (TextView) itemView.findViewById(R.id.tv_dollar);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself, and the parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.makemoney_item_gift_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GiftCard giftCard = giftCards.get(position);
        // The card type is used directly as the index: type 13 picks the thirteenth brand
        // drawable, and a type above 14 throws ArrayIndexOutOfBoundsException.
        holder.cardImage.setImageResource(CARD_IMAGES[giftCard.getCardType()]);
        // Coins is a string, so it appears as stored with no number formatting, for example 45000
        // Coins.
        holder.coinText.setText(giftCard.getCoins() + " Coins");
        // getDollar returns a String, so this picks the CharSequence overload of setText rather
        // than the resource-id one and shows text such as $50.00.
        holder.dollarText.setText(giftCard.getDollar());
    }

    @Override
    public int getItemCount() {
        return giftCards.size();
    }
}
