/*
 * Lists the apps of one offer category and awards points once those apps are found installed.
 * onCreate reads the category from the launching intent, builds the OfferModel list from two
 * parallel string arrays and binds it to the list. A tap records the app's name and package in
 * AppListDatabase before opening its store page. On each resume, every recorded package is checked
 * with the PackageManager, and INSTALL_POINTS per distinct installed package are added to the
 * stored total. The reward amount and a pending flag are stored in preferences, the recorded apps
 * are cleared and the activity finishes.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter.OfferAdapter;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter.RecyclerItemClickListener;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.database.AppListDatabase;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.model.OfferModel;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MakeMoney_InstallOfferAppActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate and handed to OfferAdapter by reference, so the adapter position in
     * the click handler indexes straight into this list.
     */
    private List<OfferModel> offerApps = new ArrayList<OfferModel>();
    TextView pointsText;
    AppListDatabase appListDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makemoney_activity_install_offer_app);
        pointsText = (TextView) findViewById(R.id.tv_point);
        appListDatabase = new AppListDatabase(this);
        loadOfferApps();
        setupRecyclerView();
    }

    // The apps of the category: res/values/offers.xml holds <category>_names and <category>_packages
    private void loadOfferApps() {
        String category = getIntent().getStringExtra(AppConstants.EXTRA_OFFER_CATEGORY);
        // An unknown array name makes getIdentifier return 0, and getStringArray then throws; a
        // null category also gives such a name. The names array sets the loop length, so the
        // packages array must be at least as long.
        String[] names = getResources().getStringArray(getResources().getIdentifier(category + "_names", "array", getPackageName()));
        String[] packages = getResources().getStringArray(getResources().getIdentifier(category + "_packages", "array", getPackageName()));
        for (int i = 0; i < names.length; i++) {
            offerApps.add(new OfferModel(names[i], packages[i]));
        }
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new OfferAdapter(offerApps, this));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                installApp(offerApps.get(position));
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    // Records the app, then opens its store page
    private void installApp(OfferModel app) {
        // The row is written before the app leaves for the store, so onResume can check the
        // package on return.
        ContentValues values = new ContentValues();
        values.put(AppListDatabase.KEY_APP_NAME, app.getTitle());
        values.put(AppListDatabase.KEY_PACKAGE, app.getPackageName());
        appListDatabase.insertApp(values);
        try {
            // The market: scheme needs a store app to handle it. Without one, startActivity throws
            // ActivityNotFoundException, and the same id is opened as a web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName())));
        }
    }

    // Each recorded app that is installed now earns INSTALL_POINTS once
    @Override
    protected void onResume() {
        super.onResume();
        // A set, so a package recorded more than once is paid once: two rows for one installed
        // package earn 50, not 100, with INSTALL_POINTS at 50.
        Set<String> installed = new HashSet<String>();
        Cursor cursor = appListDatabase.getApps();
        while (cursor.moveToNext()) {
            String packageName = cursor.getString(cursor.getColumnIndex(AppListDatabase.KEY_PACKAGE));
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which leaves it out of the set.
                getPackageManager().getPackageInfo(packageName, 0);
                installed.add(packageName);
            } catch (PackageManager.NameNotFoundException notInstalledYet) {
            }
        }
        cursor.close();
        if (!installed.isEmpty()) {
            // For example, two installed packages earn 2 × 50 = 100, which is added to a stored
            // total of 40 to give 140. parseInt works here because every total is written as the
            // string of an int.
            int earned = installed.size() * AppConstants.INSTALL_POINTS;
            int points = Integer.parseInt(AppUtils.getPreference(this, AppConstants.KEY_TOTAL_POINTS, "0")) + earned;
            AppUtils.setPreference(this, AppConstants.KEY_TOTAL_POINTS, "" + points);
            AppUtils.setPreference(this, AppConstants.KEY_REWARD_POINTS, "" + earned);
            AppUtils.setPreference(this, AppConstants.KEY_REWARD_PENDING, "true");
            // Clearing the records after paying stops the same installs from paying again on a
            // later resume.
            appListDatabase.clearApps();
            finish();
        }
        // This still runs after finish() so the header shows the total just stored. apply updates
        // the in-memory preferences at once, so this read already sees the new value.
        pointsText.setText("" + AppUtils.getPreference(this, AppConstants.KEY_TOTAL_POINTS, "0"));
    }
}
