/*
 * Keeps at most one loaded app-open ad and shows it when the process comes to the foreground.
 * Activity callbacks record the latest started or resumed activity, and the process lifecycle
 * calls onStart. Each onStart without a ready ad and each dismissal starts a load, so the first
 * foregrounding only starts a load and a later one shows its result.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground. Lifecycle reaches onStart
 * through AppOpenManager_LifecycleAdapter; the activity callbacks track the screen to show it on.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final MyApplication myApplication;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // Both registrations happen here, so currentActivity is only tracked for activities that
        // start after the manager is created.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shows the loaded ad on the current activity, once; without one, loads the next.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (appOpenAd == null || currentActivity == null) {
            fetchAd();
            return;
        }
        AppOpenAd ad = appOpenAd;
        // The field is cleared before showing, so a start while this ad is on screen loads a new
        // ad instead of showing the same one again.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // A dismissal starts the next load, so the following foregrounding can show that
                // ad.
                fetchAd();
            }
        });
        ad.show(currentActivity);
    }

    private void fetchAd() {
        AppOpenAd.load(myApplication, myApplication.getString(R.string.admob_app_open_ad_unit_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Load failures have no handler, so appOpenAd stays null and the next
                        // onStart tries to load again.
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is cleared, so destroying an older activity after a newer one
        // started keeps the newer one as the target.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
