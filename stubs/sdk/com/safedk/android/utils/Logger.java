// Stand-in for SafeDK's ad-monitoring runtime (not served by any registry here): its log line.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
