// The obfuscated name under which c.java implements the recyclerview library's ItemTouchUIUtil:
// clearView, onSelected, onDraw and onDrawOver.
package android.support.v7.widget.a;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface b {
    void a(View view);

    void b(View view);

    void a(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);

    void b(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);
}
