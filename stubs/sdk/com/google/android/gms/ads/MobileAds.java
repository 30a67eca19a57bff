// Stand-in for Google Mobile Ads (not served by any registry here): written from this app's calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d(TestFullScreenAd.TAG, "MobileAds initialized");
        TestFullScreenAd.MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
