/*
 * Checks ElevationUIUtil on a RecyclerView holding two plain views with elevations 1 and 4. An
 * active draw of the first view must raise it to 5, one above the other view. clearView must then
 * bring it back to 1 and leave no saved-elevation tag.
 */
package android.support.v7.widget.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.recyclerview.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationTest {

    @Test
    public void anActiveItemIsLiftedAboveItsSiblingsAndRestoredOnClear() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        View item = new View(context);
        View sibling = new View(context);
        item.setElevation(1f);
        sibling.setElevation(4f);
        parent.addView(item, new RecyclerView.LayoutParams(10, 10));
        parent.addView(sibling, new RecyclerView.LayoutParams(10, 10));

        ItemTouchUIUtils.ElevationUIUtil lift = new ItemTouchUIUtils.ElevationUIUtil();
        // Zero offsets leave the translation unchanged; passing true for isCurrentlyActive is what
        // triggers the lift.
        lift.onDraw(new Canvas(), parent, item, 0f, 0f, 2, true);
        assertEquals(5f, item.getElevation(), 0f);
        lift.clearView(item);
        assertEquals(1f, item.getElevation(), 0f);
        assertNull(item.getTag(R.id.item_touch_helper_previous_elevation));
    }
}
