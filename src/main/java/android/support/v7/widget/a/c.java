package android.support.v7.widget.a;

import android.graphics.Canvas;
import android.support.v4.view.aa;
import android.support.v7.e.b.f;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class c {
    static class b implements android.support.v7.widget.a.b {
        b() {
        }

        public void a(View view) {
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
        }

        public void b(View view) {
        }

        public void a(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        public void b(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }
    }

    static class a extends b {
        a() {
        }

        public void a(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive && view.getTag(f.item_touch_helper_previous_elevation) == null) {
                Float originalElevation = Float.valueOf(aa.K(view));
                aa.m(view, 1.0f + a(recyclerView, view));
                view.setTag(f.item_touch_helper_previous_elevation, originalElevation);
            }
            super.a(canvas, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        private float a(RecyclerView parent, View target) {
            float maxElevation = 0.0f;
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child != target) {
                    float elevation = aa.K(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            return maxElevation;
        }

        public void a(View view) {
            Object tag = view.getTag(f.item_touch_helper_previous_elevation);
            if (tag != null && (tag instanceof Float)) {
                aa.m(view, ((Float) tag).floatValue());
            }
            view.setTag(f.item_touch_helper_previous_elevation, null);
            super.a(view);
        }
    }
}
