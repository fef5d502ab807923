/*
 * Lists six fixed redemption tiers for one gift card brand, whose id comes from the launching
 * intent, and hands the chosen tier to the card processing screen. onCreate finds the balance
 * view, wires the RecyclerView to an adapter over giftCards, fills that list and then notifies the
 * adapter, and finally requests an ad. onResume shows the current point balance. Tapping a row
 * sends its card type, coin price and dollar value on as extras and finishes this screen.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter.GiftCardAdapter;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter.RecyclerItemClickListener;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.model.GiftCard;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

public class MakeMoney_GiftCardListActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * This list is handed to the adapter; loadGiftCards fills it only after the adapter exists and
     * then notifies the adapter.
     */
    private List<GiftCard> giftCards = new ArrayList<GiftCard>();
    GiftCardAdapter adapter;
    TextView pointsText;
    private StartAppAd startAppAd = new StartAppAd(MakeMoney_GiftCardListActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makemoney_activity_gift_card_list);
        giftCards.clear();
        // The order matters. initViews must run before onResume reads pointsText, and
        // setupRecyclerView must run before loadGiftCards, whose notifyDataSetChanged call needs
        // the adapter that setupRecyclerView creates.
        initViews();
        setupRecyclerView();
        loadGiftCards();
        showAd();
    }


    @Override
    public void onPause() {
        super.onPause();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The balance preference is stored as a string and defaults to "0"; it is reread on each
        // resume, so points spent on a later screen appear on return.
        pointsText.setText(""+ AppUtils.getPreference(MakeMoney_GiftCardListActivity.this, AppConstants.KEY_POINTS,"0"));
    }

    private void loadGiftCards() {

        // Every tier gets this same card type, which is 0 when the extra is absent.
        int from = getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0);
        GiftCard giftCard = new GiftCard();
        giftCard.setCardType(from);
        // Prices are kept as strings, running from 5000 coins for $5.00 up to 250000 coins for
        // $500.00.
        giftCard.setCoins("5000");
        giftCard.setDollar("$5.00");
        giftCards.add(giftCard);

        GiftCard giftCard1 = new GiftCard();
        giftCard1.setCardType(from);
        giftCard1.setCoins("20000");
        giftCard1.setDollar("$25.00");
        giftCards.add(giftCard1);

        GiftCard giftCard2 = new GiftCard();
        giftCard2.setCardType(from);
        giftCard2.setCoins("45000");
        giftCard2.setDollar("$50.00");
        giftCards.add(giftCard2);

        GiftCard giftCard3 = new GiftCard();
        giftCard3.setCardType(from);
        giftCard3.setCoins("80000");
        giftCard3.setDollar("$100.00");
        giftCards.add(giftCard3);

        GiftCard giftCard4 = new GiftCard();
        giftCard4.setCardType(from);
        giftCard4.setCoins("150000");
        giftCard4.setDollar("$250.00");
        giftCards.add(giftCard4);

        GiftCard giftCard5 = new GiftCard();
        giftCard5.setCardType(from);
        giftCard5.setCoins("250000");
        giftCard5.setDollar("$500.00");
        giftCards.add(giftCard5);


        // The list is filled after setRecyclerView has already set the adapter, so this refresh is
        // what makes the six rows appear.
        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new GiftCardAdapter(giftCards, MakeMoney_GiftCardListActivity.this);
        // A span count of 1 gives a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(MakeMoney_GiftCardListActivity.this, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The position reported by RecyclerItemClickListener is used directly as an index into
        // giftCards to read the tapped tier's values.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(MakeMoney_GiftCardListActivity.this, recyclerView, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MakeMoney_GiftCardListActivity.this, MakeMoney_CardProcessActivity.class);
                intent.putExtra(AppConstants.KEY_CARD_TYPE, giftCards.get(position).getCardType());
                intent.putExtra(AppConstants.KEY_COINS, giftCards.get(position).getCoins());
                intent.putExtra(AppConstants.KEY_DOLLAR, giftCards.get(position).getDollar());
                startActivity(intent);
                // Finishing removes this list from the back stack, so backing out of the
                // processing screen does not return here.
                finish();

            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

    }

    private void initViews() {
        pointsText = (TextView) findViewById(R.id.tv_point);
    }

    public void showAd(){
        // As on the redeem screen, the callbacks are empty, so nothing here depends on whether the
        // ad appears.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad arg0) {
            }

            @Override
            public void adDisplayed(Ad arg0) {
            }

            @Override
            public void adClicked(Ad arg0) {
            }

            @Override
            public void adNotDisplayed(Ad arg0) {
            }
        });
    }
}
