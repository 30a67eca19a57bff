/*
 * Holds a single MaxInterstitialAd made by initilaizeAds and loads a fresh ad each time a shown
 * one closes, so ShowInterstitialAds can show again once that load finishes.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MaxCoderAdsManager;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;

/**
 * One AppLovin interstitial kept loaded; each one hidden is replaced by the next.
 */
public class AppLovinAdsManager implements MaxAdListener {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AppLovinAdsManager instance;
    private MaxInterstitialAd interstitialAd;

    public static AppLovinAdsManager getInstance() {
        if (instance == null) {
            instance = new AppLovinAdsManager();
        }
        return instance;
    }

    /**
     * Must run before ShowInterstitialAds, because until then interstitialAd is null and showing
     * does nothing. Calling it again replaces the ad and its listener.
     */
    public void initilaizeAds(Activity activity) {
        AppLovinSdk.initializeSdk(activity);
        interstitialAd = new MaxInterstitialAd(activity.getString(R.string.applovin_interstitial_ad_unit_id), activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    /**
     * Does nothing until an ad is ready.
     */
    public void ShowInterstitialAds() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloading on hide starts the next ad's load as soon as the last one closes.
        interstitialAd.loadAd();
    }
}
