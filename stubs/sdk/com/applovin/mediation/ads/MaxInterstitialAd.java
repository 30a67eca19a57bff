// Stand-in for the AppLovin SDK: an interstitial whose every load succeeds with a test ad on the
// main thread; showing draws nothing, and reports the ad displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd implements MaxAd {
    private final Activity activity;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            Log.d("AppLovin", "MaxInterstitialAd loaded");
            listener.onAdLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        Log.d("AppLovin", "MaxInterstitialAd shown on " + activity.getClass().getSimpleName());
        listener.onAdDisplayed(this);
        listener.onAdHidden(this);
    }
}
