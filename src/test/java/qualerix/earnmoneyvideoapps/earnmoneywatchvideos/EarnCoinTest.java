/*
 * Drives the main screen under Robolectric with a stored total of 40 points. Tests cover the tab
 * switch, the eight-item Earn Coins list, a watched video adding VIDEO_POINTS, the network check
 * that blocks items, the Rate Us fallback from store page to web page, and the four offer items
 * opening the install screen with their categories. Rows are tapped by position through Taps.tap,
 * and dialogs are reached through ShadowDialog.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static qualerix.earnmoneyvideoapps.earnmoneywatchvideos.Taps.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_InstallOfferAppActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class EarnCoinTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Stored before launch so every screen reads 40 when it first sets the points text.
        AppUtils.setPreference(RuntimeEnvironment.getApplication(), AppConstants.KEY_POINTS, "40");
        main = MakeMoney_Start.launch().get();
    }

    private RecyclerView list() {
        return (RecyclerView) main.findViewById(R.id.recycler_view);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void theTabsSwapTheListsAndKeepTheSavedPoints() {
        main.findViewById(R.id.tv_gift_cards).performClick();
        // Idling the main looper runs the fragment transaction, which commit only schedules.
        shadowOf(Looper.getMainLooper()).idle();
        // Once the gift card fragment replaces the Earn Coins list, no recycler_view can be found.
        assertNull(main.findViewById(R.id.recycler_view));
        ViewGroup grid = (ViewGroup) main.findViewById(R.id.iv_xbox).getParent();
        int icons = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            icons += grid.getChildAt(i) instanceof ImageView ? 1 : 0;
        }
        // Counts only the ImageView children of the grid holding iv_xbox, and expects one for each
        // of the 14 brands.
        assertEquals(14, icons);
        assertEquals("40", text(R.id.tv_point));

        main.findViewById(R.id.tv_earn_coins).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, list().getChildCount());
        assertEquals("40", text(R.id.tv_point));
    }

    @Test
    public void aWatchedVideoEarnsItsPoints() {
        // Position 4 is a Watch Video item in OFFER_ITEMS; the test expects the okay button of the
        // dialog it shows to award the points.
        tap(list(), 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_okay).performClick();

        // The stored 40 plus VIDEO_POINTS of 10 gives 50, which is checked both in preferences and
        // on screen.
        String points = "" + (40 + AppConstants.VIDEO_POINTS);
        assertEquals(points, AppUtils.getPreference(main, AppConstants.KEY_TOTAL_POINTS, "0"));
        assertEquals(points, text(R.id.tv_point));
        assertEquals("You have earn +" + AppConstants.VIDEO_POINTS + " point", dialogText(R.id.tv_earn_point));
    }

    @Test
    public void withoutANetworkTheItemsShowTheErrorAndAwardNothing() {
        // A null active network makes isNetworkAvailable return false.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Position 1 is a video item and position 7 an offer item. For both, the test expects the
        // error toast, no dialog, no started activity and points still at 40.
        tap(list(), 1);
        tap(list(), 7);

        assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("40", text(R.id.tv_point));
    }

    @Test
    public void rateUsOpensTheStorePageOrElseTheWebPage() {
        String store = "market://details?id=" + main.getPackageName();
        String web = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        // With this set, startActivity throws ActivityNotFoundException for any intent that no
        // registered activity resolves, so handle decides which URL can open.
        shadowOf(main.getApplication()).checkActivities(true);
        // At first only the web URL resolves, so the store intent fails and the fallback is the
        // one started.
        handle(web);
        tap(list(), 3);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());

        // Once the store URL also resolves, the first attempt succeeds and the store intent is the
        // one recorded.
        handle(store);
        tap(list(), 3);
        assertEquals(store, shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * Registers a made-up viewer activity for exactly this ACTION_VIEW intent, so the shadow
     * package manager can resolve it.
     */
    private void handle(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    @Test
    public void theOfferItemsOpenTheirCategories() {
        // Positions of the offer items in OFFER_ITEMS, paired by index with the category each one
        // is expected to send.
        int[] items = {0, 2, 5, 7};
        String[] categories = {"superoffers", "topoffers", "amazing", "brilliant"};
        for (int i = 0; i < items.length; i++) {
            tap(list(), items[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own tap.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(MakeMoney_InstallOfferAppActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(categories[i], next.getStringExtra(AppConstants.EXTRA_OFFER_CATEGORY));
        }
    }
}
