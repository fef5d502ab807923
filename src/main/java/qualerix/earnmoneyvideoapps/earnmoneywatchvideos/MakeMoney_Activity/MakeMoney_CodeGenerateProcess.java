package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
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

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MakeMoney_CodeGenerateProcess extends AppCompatActivity implements
        View.OnClickListener, Animation.AnimationListener, OnProgressBarListener {

    TextView titleView, codeMessageView, coinView, pointView, dollarView, cardNameView, extraView;
    private NumberProgressBar progressBar;
    private Timer progressTimer;
    ImageView cardImageView;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makemoney_code_generate_process);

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
        pointView.setText("" + AppUtils.getPreference(MakeMoney_CodeGenerateProcess.this,
                AppConstants.KEY_POINTS, "0"));
    }

    // initViews...
    private void initViews() {
        // find views
        pointView = (TextView) findViewById(R.id.tv_point);
        titleView = (TextView) findViewById(R.id.tv_title);
        codeMessageView = (TextView) findViewById(R.id.tv_code_message);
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
            Intent intent = new Intent(MakeMoney_CodeGenerateProcess.this, MakeMoney_CompleteProcessRedeemCode.class);
            intent.putExtra(AppConstants.KEY_COINS, getIntent().getStringExtra(AppConstants.KEY_COINS));
            intent.putExtra(AppConstants.KEY_CARD_TYPE, getIntent().getIntExtra(AppConstants.KEY_CARD_TYPE, 0));
            intent.putExtra(AppConstants.KEY_DOLLAR, getIntent().getStringExtra(AppConstants.KEY_DOLLAR));
            startActivity(intent);
            finish();
        }
        if (current == 10) {
            String message = generateCode(12);
            codeMessageView.setText("" + message);
        } else if (current == 20) {
            String message = generateCode(16);
            codeMessageView.setText("" + message);
        } else if (current == 30) {
            String message = generateCode(15);
            codeMessageView.setText("" + message);
        } else if (current == 40) {
            String message = generateCode(10);
            codeMessageView.setText("" + message);
        } else if (current == 50) {
            String message = generateCode(17);
            codeMessageView.setText("" + message);
        } else if (current == 60) {
            String message = generateCode(16);
            codeMessageView.setText("" + message);
        } else if (current == 70) {
            String message = generateCode(14);
            codeMessageView.setText("" + message);
        } else if (current == 80) {
            String message = generateCode(15);
            codeMessageView.setText("" + message);
        } else if (current == 90) {
            String message = generateCode(13);
            codeMessageView.setText("" + message);
        } else if (current == 100) {
            String message = generateCode(12);
            codeMessageView.setText("" + message);
        }
    }

    // generateCode
    public static String generateCode(int numberOfCharactor) {
        ArrayList<Character> characters = new ArrayList<Character>();

        for (char c = '0'; c <= '9'; c++) {
            characters.add(c);
        }

        for (char c = 'A'; c <= 'Z'; c++) {
            characters.add(c);
        }

        Random rand = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < numberOfCharactor; i++) {
            if (i > 0) {
                if (i % 5 == 0 || i % 10 == 0) {
                    builder.append("-");
                }
            }
            builder.append(characters.get(rand.nextInt(characters.size())));
        }

        return builder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressTimer.cancel();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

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
