/*
 * Hosts two tabs that swap a fresh fragment into R.id.container and shows a points total that the
 * fragments set through updatePoints. onCreate wires both tab views to onClick and shows Earn
 * Coins on a fresh start only; after a recreation, the fragment manager restores the fragment it
 * held.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.fragments.EarnCoinFragment;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.fragments.GiftCardFragment;

public class MakeMoney_MainActivity extends AppCompatActivity implements View.OnClickListener {

    TextView pointsText;
    TextView earnCoinsTab;
    TextView giftCardsTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makemoney_activity_main);
        pointsText = (TextView) findViewById(R.id.tv_point);
        earnCoinsTab = (TextView) findViewById(R.id.tv_earn_coins);
        giftCardsTab = (TextView) findViewById(R.id.tv_gift_cards);
        earnCoinsTab.setOnClickListener(this);
        giftCardsTab.setOnClickListener(this);
        if (savedInstanceState == null) {
            // Skipped when state is restored, since a replace here would throw away the restored
            // fragment.
            onClick(earnCoinsTab);
        }
    }

    // Shows the points total that the fragments hand in
    public void updatePoints(String points) {
        pointsText.setText(points);
    }

    // Tabs: Earn Coins and Gift Cards swap their fragments
    @Override
    public void onClick(View view) {
        // Any view other than the gift cards tab counts as Earn Coins, which is how onCreate
        // selects that tab by passing earnCoinsTab.
        boolean giftCards = view == giftCardsTab;
        earnCoinsTab.setSelected(!giftCards);
        giftCardsTab.setSelected(giftCards);
        Fragment fragment = giftCards ? new GiftCardFragment() : new EarnCoinFragment();
        // Each click builds a new fragment, even for the tab already shown, so that tab's fragment
        // starts over.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
