package qualerix.earnmoneyvideoapps.earnmoneywatchvideos;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

// Taps a row of a list as a finger does: down and up on the row's middle.
class Taps {
    /**
     * The position must be laid out, or findViewByPosition gives null and this throws.
     */
    static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click the touch events posted, so its effects are seen on return.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
