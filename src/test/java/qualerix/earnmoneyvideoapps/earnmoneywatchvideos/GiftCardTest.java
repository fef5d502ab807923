/*
 * Walks the gift card flow one screen at a time under Robolectric, building each activity from the
 * intent the screen before sends or would send. The flow covers the brand grid, the six
 * denominations, the card process, code generation, and the redeem screen that spends points. card
 * builds a type 13 card worth 45000 coins and $50.00, and assertCard checks that each screen
 * passes those three extras on unchanged. Progress bars are stepped by hand, and the last test
 * checks the format of the random codes.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qualerix.earnmoneyvideoapps.earnmoneywatchvideos.Taps.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_CardProcessActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_CodeGenerateProcess;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_CompleteProcessRedeemCode;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_GiftCardListActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_MainActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent and fails unless it targets the expected class. It returns the
     * intent so extras can be checked or the next activity built from it.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // A Netflix card of 45000 coins, as its denomination hands it on
    private static Intent card(Class<?> activity) {
        // The same extras go to whichever screen is under test, so each one starts from an
        // identical card.
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra(AppConstants.KEY_CARD_TYPE, 13)
                .putExtra(AppConstants.KEY_COINS, "45000").putExtra(AppConstants.KEY_DOLLAR, "$50.00");
    }

    private static void assertCard(Intent intent) {
        assertEquals(13, intent.getIntExtra(AppConstants.KEY_CARD_TYPE, 0));
        assertEquals("45000", intent.getStringExtra(AppConstants.KEY_COINS));
        assertEquals("$50.00", intent.getStringExtra(AppConstants.KEY_DOLLAR));
    }

    /**
     * Advances numberbar1 one unit per call rather than in one jump. The tests take 50 steps and
     * then 50 more, and expect one state after each.
     */
    private static void progress(Activity activity, int steps) {
        NumberProgressBar bar = (NumberProgressBar) activity.findViewById(R.id.numberbar1);
        for (int i = 0; i < steps; i++) {
            bar.incrementProgressBy(1);
        }
    }

    @Test
    public void aBrandIconListsSixDenominationsAndOpensTheChosenOne() throws Exception {
        // 70 points are stored before launch, and the list screen must show the same total.
        AppUtils.setPreference(RuntimeEnvironment.getApplication(), AppConstants.KEY_POINTS, "70");
        Activity main = MakeMoney_Start.launch().get();
        main.findViewById(R.id.tv_gift_cards).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_netflix).performClick();
        // Builds the list activity from the very intent that the icon click started, so it
        // receives that intent's extras.
        Activity list = Robolectric.buildActivity(MakeMoney_GiftCardListActivity.class,
                next(main, MakeMoney_GiftCardListActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("70", text(list, R.id.tv_point));
        RecyclerView cards = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The six denominations expected row by row. The third one, 45000 coins for $50.00, is the
        // row tapped below.
        String[] coins = {"5000", "20000", "45000", "80000", "150000", "250000"};
        String[] dollars = {"$5.00", "$25.00", "$50.00", "$100.00", "$250.00", "$500.00"};
        for (int i = 0; i < 6; i++) {
            View row = cards.getChildAt(i);
            assertEquals(coins[i] + " Coins", ((TextView) row.findViewById(R.id.tv_coin)).getText().toString());
            assertEquals(dollars[i], ((TextView) row.findViewById(R.id.tv_dollar)).getText().toString());
        }
        // getCreatedFromResId tells which drawable the first row's image was made from, confirming
        // the rows use the image for the chosen brand.
        assertEquals(R.drawable.makemoney_generated_netflix,
                shadowOf(((ImageView) cards.getChildAt(0).findViewById(R.id.iv_card)).getDrawable()).getCreatedFromResId());

        // Position 2 is the 45000 coin row, so the intent sent on must match card's extras.
        tap(cards, 2);
        assertCard(next(list, MakeMoney_CardProcessActivity.class));
    }

    @Test
    public void theCardProcessShowsTheCardAndItsStatusThenGenerateCode() {
        Activity process = Robolectric.buildActivity(MakeMoney_CardProcessActivity.class, card(MakeMoney_CardProcessActivity.class)).setup().get();
        assertEquals("Netflix Gift Card", text(process, R.id.tv_card));
        assertEquals("45000 Coins", text(process, R.id.tv_coin));
        assertEquals("$50.00", text(process, R.id.tv_dollar));
        View generate = process.findViewById(R.id.tv_generate_code);
        // The Generate Code button stays hidden until the progress completes.
        assertEquals(View.GONE, generate.getVisibility());

        // After 50 steps the status still reads as generating; after 50 more it reads Completed.
        // and the button appears.
        progress(process, 50);
        assertEquals("Generating please wait..", text(process, R.id.tv_code));
        progress(process, 50);
        assertEquals("Completed.", text(process, R.id.tv_code));
        assertEquals(View.VISIBLE, generate.getVisibility());
        generate.performClick();
        assertCard(next(process, MakeMoney_CodeGenerateProcess.class));
    }

    @Test
    public void theCodeGenerationShowsCodesThenOpensTheRedeemScreen() {
        Activity generating = Robolectric.buildActivity(MakeMoney_CodeGenerateProcess.class, card(MakeMoney_CodeGenerateProcess.class)).setup().get();
        assertEquals("Netflix Gift Card", text(generating, R.id.tv_card));
        // Halfway through, the screen shows 17 characters in groups of 5, 5, 5 and 2. Completing
        // the bar then opens the redeem screen with the same card.
        progress(generating, 50);
        assertTrue(text(generating, R.id.tv_code_message).matches("[0-9A-Z]{5}-[0-9A-Z]{5}-[0-9A-Z]{5}-[0-9A-Z]{2}"));
        progress(generating, 50);
        assertCard(next(generating, MakeMoney_CompleteProcessRedeemCode.class));
    }

    @Test
    public void aRequestWithAsManyPointsAsCoinsSpendsThem() {
        // Exactly 45000 points against a 45000 coin card: an equal total counts as enough, and it
        // drops to 0.
        AppUtils.setPreference(RuntimeEnvironment.getApplication(), AppConstants.KEY_POINTS, "45000");
        Activity redeem = Robolectric.buildActivity(MakeMoney_CompleteProcessRedeemCode.class, card(MakeMoney_CompleteProcessRedeemCode.class)).setup().get();
        assertEquals("Netflix Gift Card", text(redeem, R.id.tv_task));
        // Only the last group of four characters is shown; the first three groups read XXXX.
        assertTrue(text(redeem, R.id.tv_final_code).matches("XXXX-XXXX-XXXX-[0-9A-Z]{4}"));

        redeem.findViewById(R.id.tv_request).performClick();
        assertEquals("0", AppUtils.getPreference(redeem, AppConstants.KEY_POINTS, "-1"));
        assertEquals("0", text(redeem, R.id.tv_point));
        // The success dialog's rate button is expected to open the app's own store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_rate_us).performClick();
        assertEquals("market://details?id=" + redeem.getPackageName(), shadowOf(redeem).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRequestWithFewerPointsThanCoinsFailsAndKeepsThem() {
        // One point short of 45000, so the request fails and the stored total stays at 44999.
        AppUtils.setPreference(RuntimeEnvironment.getApplication(), AppConstants.KEY_POINTS, "44999");
        Activity redeem = Robolectric.buildActivity(MakeMoney_CompleteProcessRedeemCode.class, card(MakeMoney_CompleteProcessRedeemCode.class)).setup().get();
        redeem.findViewById(R.id.tv_request).performClick();
        assertEquals("44999", AppUtils.getPreference(redeem, AppConstants.KEY_POINTS, "0"));

        // The failure dialog's more coins button returns to the main screen and finishes the
        // redeem screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_morecoin).performClick();
        next(redeem, MakeMoney_MainActivity.class);
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void generatedCodesAreDigitsAndCapitalsGroupedWithDashes() {
        // The argument counts characters without dashes. generateCode(12) splits them after every
        // 5 (5-5-2), while generateRandomCode(16) splits after every 4 (4-4-4-4).
        assertTrue(MakeMoney_CodeGenerateProcess.generateCode(12).matches("[0-9A-Z]{5}-[0-9A-Z]{5}-[0-9A-Z]{2}"));
        assertTrue(MakeMoney_CompleteProcessRedeemCode.generateRandomCode(16).matches("[0-9A-Z]{4}-[0-9A-Z]{4}-[0-9A-Z]{4}-[0-9A-Z]{4}"));
    }
}
