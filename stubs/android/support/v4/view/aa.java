// The obfuscated name under which c.java calls the support library's ViewCompat; hands on to it.
package android.support.v4.view;

import android.view.View;

public class aa {
    public static float K(View view) {
        return ViewCompat.getElevation(view);
    }

    public static void m(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
