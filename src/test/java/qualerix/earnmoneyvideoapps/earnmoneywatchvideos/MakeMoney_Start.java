/*
 * Gives the tests one way to start the app the way a launcher does, through launch(). It is not
 * tied to one activity class. The caller must seed any preferences before calling it.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The start (see README): runs the app in Robolectric as the manifest declares it, MakeMoney_App
// and then the launcher activity, and prints what its first screen shows.
@RunWith(RobolectricTestRunner.class)
public class MakeMoney_Start {

    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so the next line would then throw.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name; asSubclass throws ClassCastException if it is not an
        // Activity.
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and makes the activity visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, launcher).setup();
        // Runs queued main-thread work, so lists and labels are filled before callers inspect
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void start() throws Exception {
        Activity main = launch().get();
        System.out.println("Points: " + ((TextView) main.findViewById(R.id.tv_point)).getText());
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        // getChildCount counts only rows laid out on screen, not the adapter's full size.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i)).getText());
        }
    }
}
