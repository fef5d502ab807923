/*
 * Moves an item view by touch offsets and, in the elevation variant, lifts it above the other
 * RecyclerView children while it is active. TranslationUIUtil sets the view's translation to the
 * offsets passed to onDraw and zeroes it again in clearView. ElevationUIUtil keeps per-view state
 * in a tag: the first active onDraw saves the view's elevation under
 * item_touch_helper_previous_elevation, and clearView puts that elevation back and removes the
 * tag. Each lifted item therefore needs a matching clearView before its original elevation
 * returns.
 */
package android.support.v7.widget.helper;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.recyclerview.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemTouchUIUtils {
    static class TranslationUIUtil implements ItemTouchUIUtil {

        public void clearView(View view) {
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
        }

        public void onSelected(View view) {
        }

        public void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        public void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }
    }

    static class ElevationUIUtil extends TranslationUIUtil {

        public void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The tag doubles as a flag because it is null only before the first active draw.
            // Repeated draws during one gesture therefore lift the item once and never save the
            // already raised elevation as the original.
            if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                Float originalElevation = ViewCompat.getElevation(view);
                // The item goes one above the highest other child: other children at 4 and 2 give
                // 5, so the item draws over all of them.
                ViewCompat.setElevation(view, 1.0f + findMaxElevation(recyclerView, view));
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
            super.onDraw(canvas, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * Skips target so its own elevation, which may already be raised, does not count. Returns
         * 0 when the parent has no other children, which gives a lift to 1.
         */
        private float findMaxElevation(RecyclerView parent, View target) {
            float maxElevation = 0.0f;
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child != target) {
                    float elevation = ViewCompat.getElevation(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            return maxElevation;
        }

        public void clearView(View view) {
            // The instanceof check keeps a tag of another type from being cast. The tag is cleared
            // either way, so the next active draw saves the elevation afresh.
            Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag != null && (tag instanceof Float)) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }
    }
}
