/*
 * Static helpers shared by the screens: string values in the default SharedPreferences, a
 * connectivity check, a network error toast, and one progress dialog kept in a static field
 * between show and hide.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.Toast;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;

public class AppUtils {

    private static ProgressDialog progressDialog;

    /**
     * Every value is stored as a string, so callers parse numbers such as point totals themselves.
     */
    public static String getPreference(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPreference(Context context, String key, String value) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // following getPreference already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void showNetworkError(Context context) {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
    }

    public static void showProgressDialog(Context context, String message) {
        // A second show before a hide replaces the reference, so only the newest dialog can be
        // dismissed through hideProgressDialog.
        progressDialog = ProgressDialog.show(context, null, message, true);
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
