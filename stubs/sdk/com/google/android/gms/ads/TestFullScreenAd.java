// Stand-in for Google Mobile Ads, no class of the real SDK: what its interstitial and app-open
// ads share. Every load succeeds with a test ad, as the SDK does for test ad units; show draws
// nothing, and reports the ad shown, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class TestFullScreenAd {
    public static final String TAG = "Ads";
    /** Callbacks reach the app on the main thread, as the SDK's do. */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;

    protected static <AdT extends TestFullScreenAd> void deliver(AdT ad, AdLoadCallback<AdT> callback) {
        MAIN.post(() -> {
            Log.d(TAG, ad.getClass().getSimpleName() + " loaded");
            callback.onAdLoaded(ad);
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.d(TAG, getClass().getSimpleName() + " shown on " + activity.getClass().getSimpleName());
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
