// Stand-in for SafeDK's ad-monitoring runtime: the hook that it calls as the app starts. There is
// nothing to monitor here, so it does nothing.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
