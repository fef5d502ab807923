/*
 * Feeds every intercepted touch on a RecyclerView through a GestureDetector. A completed single
 * tap over a row is reported from onInterceptTouchEvent, while long presses are reported from the
 * detector's own onLongPress. Both paths find the row under the touch point and pass its adapter
 * position to the callback.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// Turns a tap on a row into onItemClick and a long press into onLongItemClick
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickCallback {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private ItemClickCallback callback;
    private GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final ItemClickCallback callback) {
        this.callback = callback;
        // onSingleTapUp returning true is what makes onTouchEvent return true on the up event of a
        // tap, which is the cue for onItemClick.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The position is passed on unchanged, including -1 (NO_POSITION) for a row
                    // that has no adapter position.
                    callback.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // child is checked first, so events outside any row never reach the detector. Returning
        // true intercepts the rest of the gesture, and the later events go to the empty
        // onTouchEvent.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
