/*
 * Checks the install-offer flow from the launcher screen to the reward. setUp seeds 40 points,
 * opens the offers screen through the same intent the main screen starts, and leaves the main
 * screen paused behind it. Each test taps Step Counter, which must send a store link, and then
 * pauses and resumes the offers screen as if the user came back from the store. Whether the
 * package is installed at that point decides the outcome: either the screen closes, its record is
 * dropped and the points and reward dialog appear on the main screen, or nothing changes.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qualerix.earnmoneyvideoapps.earnmoneywatchvideos.Taps.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_InstallOfferAppActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.database.AppListDatabase;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class InstallOfferTest {
    /**
     * Kept so the first test can resume the main screen once the offers screen has finished.
     */
    private ActivityController<? extends Activity> main;
    private ActivityController<MakeMoney_InstallOfferAppActivity> offers;

    // Earn Coins' Top Offers item opens the offer apps of its category
    @Before
    public void setUp() throws Exception {
        // Seeded before launch so every expected point total starts from 40.
        AppUtils.setPreference(RuntimeEnvironment.getApplication(), AppConstants.KEY_POINTS, "40");
        main = MakeMoney_Start.launch();
        tap((RecyclerView) main.get().findViewById(R.id.recycler_view), 2);
        // The tap only records the intent it starts, and this call takes it, so the offers screen
        // is built with whatever the main screen put in it.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Paused as if covered by the offers screen, which is the state the reward check is
        // resumed from.
        main.pause();
        offers = Robolectric.buildActivity(MakeMoney_InstallOfferAppActivity.class, intent).setup();
    }

    // Taps the second app, as Word Puzzle and Step Counter are listed
    private String tapSecondApp() {
        RecyclerView list = (RecyclerView) offers.get().findViewById(R.id.recycler_view);
        // If the list order changes, the tap would hit another app, so the order is checked first.
        assertEquals("Step Counter", ((TextView) list.getChildAt(1)).getText().toString());
        tap(list, 1);
        String packageName = "com.example.offers.stepcounter";
        // This also takes the store intent off the queue, so it does not linger for later checks.
        assertEquals("market://details?id=" + packageName, shadowOf(offers.get()).getNextStartedActivity().getDataString());
        return packageName;
    }

    private int recordedApps() {
        Cursor cursor = new AppListDatabase(offers.get()).getApps();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void anInstalledOfferAppEarnsItsPointsOnce() {
        PackageInfo app = new PackageInfo();
        app.packageName = tapSecondApp();
        // Installing only after the tap makes the resume below behave like a return from the store
        // with the app now present.
        shadowOf(offers.get().getPackageManager()).installPackage(app);
        offers.pause().resume();

        assertTrue(offers.get().isFinishing());
        // The recorded install is expected to be gone once it has been paid.
        assertEquals(0, recordedApps());
        main.resume();
        // Runs posted main-thread work so the label and the dialog are in place before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The int sum is worked out before it is joined to the empty string, so the label must
        // show the total as plain digits.
        String points = "" + (40 + AppConstants.INSTALL_POINTS);
        assertEquals(points, ((TextView) main.get().findViewById(R.id.tv_point)).getText().toString());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("You have earn +" + AppConstants.INSTALL_POINTS + " point",
                ((TextView) reward.findViewById(R.id.tv_earn_point)).getText().toString());

        reward.dismiss();
        // A second resume must not show the reward again: the latest dialog is still the dismissed
        // one.
        main.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOfferAppNotInstalledYetEarnsNothingAndStaysRecorded() {
        tapSecondApp();
        // Without an install, resuming finds the package absent.
        offers.pause().resume();

        assertFalse(offers.get().isFinishing());
        assertEquals(1, recordedApps());
        // Read straight from preferences; "0" is returned only if the key is missing.
        assertEquals("40", AppUtils.getPreference(offers.get(), AppConstants.KEY_POINTS, "0"));
    }
}
