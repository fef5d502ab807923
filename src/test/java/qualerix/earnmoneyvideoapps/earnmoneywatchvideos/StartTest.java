/*
 * Checks that the first screen shows the stored point value and lists the offer names in the order
 * of AppConstants.OFFER_ITEMS.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theFirstScreenShowsTheSavedPointsAndTheEightOffers() throws Exception {
        // Stored before launch, so the screen must read it at startup.
        AppUtils.setPreference(RuntimeEnvironment.getApplication(), AppConstants.KEY_POINTS, "120");
        Activity main = MakeMoney_Start.launch().get();

        assertEquals("120", ((TextView) main.findViewById(R.id.tv_point)).getText().toString());
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        // All eight rows must be laid out at once, since only laid-out rows are children.
        assertEquals(8, list.getChildCount());
        for (int i = 0; i < 8; i++) {
            // Rows are compared by index, so order matters as well as content.
            assertEquals(AppConstants.OFFER_ITEMS[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
    }
}
