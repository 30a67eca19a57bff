/*
 * Sets up the process before any screen runs. Multidex is installed as soon as the base context is
 * attached. onCreate logs, calls DexBridge.appClassOnCreateBefore and then hands off to the static
 * helper. The helper runs the platform onCreate through super$onCreate, starts the Google Mobile
 * Ads SDK with a listener that does nothing, and builds the AppOpenManager held in the static
 * field.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MyApplication extends Application {
    private static AppOpenManager appOpenManager;

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This has to happen in attachBaseContext, so that classes in the secondary dex files can
        // load before onCreate or any later code uses them.
        MultiDex.install(this);
    }

    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/downloader/downloaderforfacebook/maxcodersnackvideodownloader/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        safedk_MyApplication_onCreate_b0f737b6306dadfc8bb2ebfa4c7b7dd0(this);
    }

    public static void safedk_MyApplication_onCreate_b0f737b6306dadfc8bb2ebfa4c7b7dd0(MyApplication myApplication) {
        // The platform onCreate runs first, so the Application is fully created before the ads SDK
        // and AppOpenManager receive it.
        myApplication.super$onCreate();
        MobileAds.initialize(myApplication, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appOpenManager = new AppOpenManager(myApplication);
    }

    private void super$onCreate() {
        super.onCreate();
    }

}
