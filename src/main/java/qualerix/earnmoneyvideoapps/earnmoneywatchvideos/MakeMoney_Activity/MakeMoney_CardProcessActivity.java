package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.Timer;
import java.util.TimerTask;

public class MakeMoney_CardProcessActivity extends AppCompatActivity implements
        View.OnClickListener, OnProgressBarListener {

    TextView titleView, codeView, coinView, generateButton, pointView, dollarView, cardNameView;
    private NumberProgressBar progressBar;
    private Timer progressTimer;
    ImageView cardImageView;
    private StartAppAd startAppAd = new StartAppAd(this);
    String[] statusMessages = {"Connection to server.. ", "Obtaining to server..", "Generating please wait..", "Getting code..",
            "Validation code..", "Completed."};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makemoney_activity_card_generate);

        showInterstitial();

        initViews();

        // progressBar...
        startProgressTimer();
    }

    // startProgressTimer
    public void startProgressTimer() {
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.incrementProgressBy(1);
                    }
                });
            }
        }, 1600, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pointView
        pointView.setText("" + AppUtils.getPreference(MakeMoney_CardProcessActivity.this,
                AppConstants.KEY_POINTS, "0"));
    }

    // initViews...
    private void initViews() {
        // find views
        generateButton = (TextView) findViewById(R.id.tv_generate_code);
        pointView = (TextView) findViewById(R.id.tv_point);
        titleView = (TextView) findViewById(R.id.tv_title);
        codeView = (TextView) findViewById(R.id.tv_code);
        coinView = (TextView) findViewById(R.id.tv_coin);
        dollarView = (TextView) findViewById(R.id.tv_dollar);
        cardNameView = (TextView) findViewById(R.id.tv_card);

        // coinView
        // get data
        coinView.setText(getIntent().getStringExtra(AppConstants.KEY_COINS) + " Coins");
        dollarView.setText(""+getIntent().getStringExtra(AppConstants.KEY_DOLLAR));
        cardImageView = (ImageView) findViewById(R.id.iv_card);

        progressBar = (NumberProgressBar) findViewById(R.id.numberbar1);
        progressBar.setOnProgressBarListener(this);

        // set card view
        if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 1) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_amazon);
            cardNameView.setText("Amazon Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 5) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_ebay);
            cardNameView.setText("Ebay Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 8) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_gamestop);
            cardNameView.setText("Game Stop Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 9) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_gametwist);
            cardNameView.setText("Game Twist Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 2) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_googleplay);
            cardNameView.setText("Google Play Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 6) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_itunes);
            cardNameView.setText("Itune Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 13) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_netflix);
            cardNameView.setText("Netflix Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 12) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_paypal);
            cardNameView.setText("Pay Pal Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 7) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_playstation);
            cardNameView.setText("Play Station Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 3) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_steamwallet);
            cardNameView.setText("Steam Wallet Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 4) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_spotify);
            cardNameView.setText("Spotify Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 14) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_target);
            cardNameView.setText("Target Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 11) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_wallmart);
            cardNameView.setText("Wallmart Gift Card");
        } else if (getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0) == 10) {
            cardImageView.setImageResource(R.drawable.makemoney_generated_xbox);
            cardNameView.setText("Xbox Gift Card");
        }
    }

    @Override
    public void onProgressChange(int current, int max) {
        if (current == max) {
            progressTimer.cancel();
            generateButton.setVisibility(View.VISIBLE);
            generateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MakeMoney_CardProcessActivity.this, MakeMoney_CodeGenerateProcess.class);
                    intent.putExtra(AppConstants.KEY_COINS, getIntent().getStringExtra(AppConstants.KEY_COINS));
                    intent.putExtra(AppConstants.KEY_CARD_TYPE, getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0));
                    intent.putExtra(AppConstants.KEY_DOLLAR, getIntent().getStringExtra(AppConstants.KEY_DOLLAR));
                    startActivity(intent);
                    finish();
                }
            });
        }
        if (current == 10) {
            String message = statusMessages[0];
            codeView.setText("" + message);
        } else if (current == 30) {
            String message = statusMessages[1];
            codeView.setText("" + message);
        } else if (current == 50) {
            String message = statusMessages[2];
            codeView.setText("" + message);
        } else if (current == 70) {
            String message = statusMessages[3];
            codeView.setText("" + message);
        } else if (current == 90) {
            String message = statusMessages[4];
            codeView.setText("" + message);
        } else if (current == 100) {
            String message = statusMessages[5];
            codeView.setText("" + message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressTimer.cancel();
    }

    @Override
    public void onClick(View view) {

    }


    // showInterstitial
    public void showInterstitial() {
        // Show Ad
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
            }
        });
    }
}
