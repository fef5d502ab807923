// Stand-in for the StartApp ad SDK, which no registry serves: it serves each ad at once and
// shows nothing. A loaded rewarded video plays to its end as soon as it is shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        REWARDED_VIDEO
    }

    private VideoListener videoListener;
    private AdMode loadedMode;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        loadedMode = mode;
        // Succeeds at once, inside loadAd; StartApp's SDK loads asynchronously.
        listener.onReceiveAd(this);
    }

    public void showAd() {
        if (loadedMode == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
    }

    public void showAd(AdDisplayListener listener) {
        listener.adDisplayed(this);
    }
}
