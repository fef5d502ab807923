// Stand-in for the StartApp ad SDK, which no registry serves: it serves no real ads (see README).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Does nothing here; StartApp's init starts the SDK.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
