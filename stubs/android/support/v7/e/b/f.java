// The obfuscated name under which c.java reads the recyclerview library's ids; hands on to its R.
package android.support.v7.e.b;

public final class f {
    public static final int item_touch_helper_previous_elevation =
            android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation;
}
