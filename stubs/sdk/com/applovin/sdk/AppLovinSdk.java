// Stand-in for the AppLovin SDK (not served by any registry here): written from this app's calls.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
        Log.d("AppLovin", "SDK initialized");
    }
}
