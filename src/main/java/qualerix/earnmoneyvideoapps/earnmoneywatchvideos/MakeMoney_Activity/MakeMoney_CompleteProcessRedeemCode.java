/*
 * Shows the last step of redeeming a gift card. The card type, coin price and dollar value arrive
 * as intent extras, and the screen picks a matching image and label for the type. It also shows a
 * randomly generated code with all but its last four characters masked. onResume puts the stored
 * point balance in the header. Tapping the request button calls redeemCode, which compares that
 * balance with the coin price: on success it subtracts the price and refreshes the header, and on
 * a shortfall it opens a dialog leading back to the main screen.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.Random;

public class MakeMoney_CompleteProcessRedeemCode extends AppCompatActivity implements View.OnClickListener {

    TextView pointsText;
    TextView requestButton;
    ImageView cardImage;
    TextView titleText;
    TextView coinText;
    TextView dollarText;
    TextView taskText;
    TextView finalCodeText;
    TextView descText;
    /**
     * Built with this activity as its context; loadAd asks it to show an ad as the screen is
     * created.
     */
    private StartAppAd startAppAd = new StartAppAd(MakeMoney_CompleteProcessRedeemCode.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches this content
        // view.
        setContentView(R.layout.makemoney_complete_generate_code);
        loadAd();
        initViews();
    }

    private void initViews() {
        pointsText = (TextView) findViewById(R.id.tv_point);
        requestButton = (TextView) findViewById(R.id.tv_request);
        titleText = (TextView) findViewById(R.id.tv_title);
        coinText = (TextView) findViewById(R.id.tv_coin);
        dollarText = (TextView) findViewById(R.id.tv_dollar);
        taskText = (TextView) findViewById(R.id.tv_task);
        finalCodeText = (TextView) findViewById(R.id.tv_final_code);
        descText = (TextView) findViewById(R.id.tv_desc);
        requestButton.setOnClickListener(this);
        // The coin price travels as a string; if the extra is missing, string concatenation shows
        // "null Coins".
        coinText.setText(getIntent().getStringExtra(AppConstants.KEY_COINS) + " Coins");
        dollarText.setText("" + getIntent().getStringExtra(AppConstants.KEY_DOLLAR));
        cardImage = (ImageView) findViewById(R.id.iv_card);

        // Sixteen characters come out as four dash-separated groups, 19 characters in all, so the
        // last four characters are exactly the final group.
        String code = generateRandomCode(16);

        String subCode = code.substring(code.length() - 4);

        // Only that final group is displayed, and the full code is not stored anywhere in this
        // class.
        finalCodeText.setText("XXXX-XXXX-XXXX-" + subCode);

        // Card type ids map to an image and a label. The extra defaults to 0, which matches no
        // branch, so a missing or unknown type leaves the layout's own image and label in place.
        if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 1) {
            cardImage.setImageResource(R.drawable.makemoney_generated_amazon);
            taskText.setText("Amazon Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 5) {
            cardImage.setImageResource(R.drawable.makemoney_generated_ebay);
            taskText.setText("Ebay Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 8) {
            cardImage.setImageResource(R.drawable.makemoney_generated_gamestop);
            taskText.setText("Game Stop Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 9) {
            cardImage.setImageResource(R.drawable.makemoney_generated_gametwist);
            taskText.setText("Game Twist Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 2) {
            cardImage.setImageResource(R.drawable.makemoney_generated_googleplay);
            taskText.setText("Google Play Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 6) {
            cardImage.setImageResource(R.drawable.makemoney_generated_itunes);
            taskText.setText("Itune Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 13) {
            cardImage.setImageResource(R.drawable.makemoney_generated_netflix);
            taskText.setText("Netflix Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 12) {
            cardImage.setImageResource(R.drawable.makemoney_generated_paypal);
            taskText.setText("Pay Pal Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 7) {
            cardImage.setImageResource(R.drawable.makemoney_generated_playstation);
            taskText.setText("Play Station Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 3) {
            cardImage.setImageResource(R.drawable.makemoney_generated_steamwallet);
            taskText.setText("Steam Wallet Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 4) {
            cardImage.setImageResource(R.drawable.makemoney_generated_spotify);
            taskText.setText("Spotify Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 14) {
            cardImage.setImageResource(R.drawable.makemoney_generated_target);
            taskText.setText("Target Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 11) {
            cardImage.setImageResource(R.drawable.makemoney_generated_wallmart);
            taskText.setText("Wallmart Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 10) {
            cardImage.setImageResource(R.drawable.makemoney_generated_xbox);
            taskText.setText("Xbox Gift Card");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is kept as a string preference with default "0". It is reread on every
        // resume, so a deduction made in redeemCode or elsewhere appears.
        pointsText.setText(""+AppUtils.getPreference(MakeMoney_CompleteProcessRedeemCode.this, AppConstants.KEY_POINTS,"0"));
    }

    @Override
    public void onClick(View v) {
        // Only the request button is registered with this listener.
        switch (v.getId()) {
            case R.id.tv_request:
                redeemCode();
                break;
        }
    }

    /**
     * Succeeds when the stored balance is at least the card's coin price. For example, a balance
     * of 6000 and a price of 5000 show the success dialog and store 1000. A balance of 4000 shows
     * the fail dialog and changes nothing. Integer.parseInt throws NumberFormatException if either
     * value is missing or not a plain integer.
     */
    public void redeemCode() {
        int point = Integer.parseInt(AppUtils.getPreference(MakeMoney_CompleteProcessRedeemCode.this, AppConstants.KEY_POINTS, "0"));
        int redeemCoin = Integer.parseInt(getIntent().getStringExtra(AppConstants.KEY_COINS));
        if (point >= redeemCoin) {
            showSuccessDialog();
            // The new balance is written back as a string, matching how onResume and this method
            // read it.
            AppUtils.setPreference(MakeMoney_CompleteProcessRedeemCode.this, AppConstants.KEY_POINTS, "" + (point - redeemCoin));
            // Calling onResume directly reruns its balance read, so the header shows the reduced
            // total at once.
            onResume();
        } else {
            showFailDialog();
        }

    }

    /**
     * Builds an untitled dialog with a transparent window so the layout's own shape shows. Its one
     * wired button dismisses the dialog and opens this app's store listing.
     */
    public void showSuccessDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.makemoney_dialog_generate_card);
        ((TextView) dialog.findViewById(R.id.tv_rate_us)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String str = "" + getApplicationContext().getPackageName();
                try {
                    // Tries the store app's market scheme first; if no activity handles it, it
                    // falls back to the web page for the same package id.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str)));
                }
            }
        });
        dialog.show();
    }

    /**
     * One button returns to the main activity and finishes this one, so pressing back there does
     * not come back here. The other button opens the store listing the same way the success dialog
     * does.
     */
    public void showFailDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.makemoney_dialog_generate_faild);
        ((TextView) dialog.findViewById(R.id.tv_morecoin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(MakeMoney_CompleteProcessRedeemCode.this, MakeMoney_MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        ((TextView) dialog.findViewById(R.id.tv_rate_us)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String str = "" + getApplicationContext().getPackageName();
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str)));
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds n characters, each drawn from 36 symbols (digits, then uppercase letters), with a
     * dash before every nonzero index that is a multiple of four. For n = 16 the dashes fall
     * before indices 4, 8 and 12, giving a shape like "AB12-CD34-EF56-GH78". An n of zero or less
     * returns an empty string.
     */
    public static String generateRandomCode(int n) {
        ArrayList<Character> chars = new ArrayList<>();
        for (char c = '0'; c <= '9'; c++) {
            chars.add(c);
        }
        for (char c = 'A'; c <= 'Z'; c++) {
            chars.add(c);
        }
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {

            // a dash between each group of four characters
            if (i > 0 && (i % 4 == 0 || i % 8 == 0)) {
                sb.append("-");
            }

            // nextInt(36) returns an index from 0 to 35, so every symbol is equally likely.
            sb.append(chars.get(random.nextInt(chars.size())));
        }

        return sb.toString();
    }

    /**
     * All four listener callbacks are empty, so the screen carries on the same way whether the ad
     * shows, is clicked, hides or fails.
     */
    public void loadAd(){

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
