package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity;

import android.app.Application;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MakeMoney_App extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        StartAppSDK.init( this, ""+getResources().getString(R.string.startapp), true);
    }
}
