// Stand-in for Google Mobile Ads: an interstitial (see TestFullScreenAd).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.TestFullScreenAd;

public class InterstitialAd extends TestFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        deliver(new InterstitialAd(), callback);
    }
}
