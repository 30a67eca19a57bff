/*
 * Loads an AdMob interstitial through the activity given to initilaizeAds and shows it from
 * Showads. Loading happens at initialisation and again after each dismissal, so Showads does
 * nothing between a show and the end of the next load.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MaxCoderAdsManager;

import android.app.Activity;
import android.util.Log;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One AdMob interstitial kept loaded; each one shown is replaced by the next.
 */
public class GoogleAdsManager {
    private static GoogleAdsManager instance;
    /**
     * The last activity passed to initilaizeAds; every later load and show uses it.
     */
    private Activity activity;
    private InterstitialAd interstitialAd;

    public static GoogleAdsManager getInstance() {
        if (instance == null) {
            instance = new GoogleAdsManager();
        }
        return instance;
    }

    public void initilaizeAds(Activity activity) {
        this.activity = activity;
        loadAds();
    }

    private void loadAds() {
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load is only logged and not retried, so no ad is shown until a
                        // later initilaizeAds call loads one.
                        Log.e("AdError", loadAdError.getMessage());
                    }
                });
    }

    /**
     * Does nothing while no ad is loaded.
     */
    public void Showads() {
        if (interstitialAd == null) {
            return;
        }
        InterstitialAd ad = interstitialAd;
        // Cleared before showing, so the same ad object cannot be shown twice.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadAds();
            }
        });
        ad.show(activity);
    }
}
