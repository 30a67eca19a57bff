/*
 * Robolectric tests that drive the app from start-up through SplashActivity to MainActivity or
 * StartupActivity. Most tests build SplashActivity with storage already granted and a remote
 * config formatted from CONFIG, then read which activity it started next. The update flag and
 * version written into that config decide whether the update dialog appears. Other tests check
 * start-up logging, app-open ads across a background and foreground cycle, and how
 * populateNativeAdView fills a native ad view from hand-made ads.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;

public class SplashTest extends AppTestCase {
    /**
     * The first %d is the update flag and the second is the version. The two sections hold two and
     * three entries, the list sizes that currentVersionLoadsAdDataThenOpensMain expects.
     */
    private static final String CONFIG = "{'MaxCoderSnackVideo': {'update': %d, 'appUrl': 'https://example.com/new', 'version': %d},"
            + " 'NativeAds': {'a': {}, 'b': {}}, 'MyAds': {'a': {}, 'b': {}, 'c': {}}}";
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * A null database serves nothing, so the activity meets a config it cannot read. Storage is
     * granted before the build because without it the splash routes to StartupActivity, as
     * withoutStorageStartupAsksForItUntilGranted shows. setup() runs create, start and resume.
     */
    private SplashActivity splash(String database) throws IOException {
        if (database != null) {
            serve(database);
        }
        shadowOf(app()).grantPermissions(STORAGE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Compares class names only, and fails with a NullPointerException if the intent names no
     * component.
     */
    private static void assertStarted(Class<?> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void appStartRunsTheHooksStartsAdsAndKeepsAnAppOpenManager() {
        assertTrue(logged("SafeDK", "MyApplication;->onCreate()V"));
        assertTrue(logged("Ads", "MobileAds initialized"));
        // This field must be non-null once the application has been created.
        assertNotNull(ReflectionHelpers.getStaticField(MyApplication.class, "appOpenManager"));
    }

    /** The only test that depends on process ON_START: the startup provider is set up once. */
    @Test
    public void processStartLoadsThenShowsAnAppOpenAd() {
        Robolectric.setupContentProvider(InitializationProvider.class, BuildConfig.APPLICATION_ID + ".androidx-startup");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the ad to load before going to the background, so there is an ad to show on
        // return.
        until(() -> logged("Ads", "AppOpenAd loaded"));
        main.pause().stop();
        // Advances the main looper by a second so that tasks delayed after stop run before the
        // activity starts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start().resume();
        assertTrue(logged("Ads", "AppOpenAd shown on MainActivity"));
    }

    @Test
    public void withoutStorageStartupAsksForItUntilGranted() {
        // Storage is not granted here, so the splash must send the user to StartupActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = nextStarted();
        assertStarted(StartupActivity.class, intent);
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, intent).setup().get();
        startup.findViewById(R.id.allowButton).performClick();
        assertArrayEquals(STORAGE, shadowOf(startup).getLastRequestedPermission().requestedPermissions);
        // Takes the permission dialog's intent off the queue so that the next nextStarted returns
        // the activity started after the answer.
        shadowOf(app()).getNextStartedActivity(); // the system's permission dialog

        // A denial only shows a toast and keeps StartupActivity open, so the user can be asked
        // again. Request code 1 matches the one the test passes for both answers.
        startup.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(startup.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertFalse(startup.isFinishing());
        // A grant restarts SplashActivity and finishes this screen.
        startup.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertStarted(SplashActivity.class, nextStarted());
        assertTrue(startup.isFinishing());
    }

    @Test
    public void currentVersionLoadsAdDataThenOpensMain() throws IOException {
        // Update flag 0 with version 9 gives no prompt, so the splash goes straight to
        // MainActivity.
        SplashActivity splash = splash(String.format(CONFIG, 0, 9));
        assertStarted(MainActivity.class, nextStarted());
        assertEquals(2, SplashActivity.topAppModelList.size());
        assertEquals(3, SplashActivity.adsModelList.size());
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updatePromptOpensTheDatabaseLinkOrTheStorePageOrFinishes() throws IOException {
        // Update flag 1 makes the splash show the update dialog.
        SplashActivity splash = splash(String.format(CONFIG, 1, 9));
        // The dialog appears only after the config is read, so the test polls for it.
        until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/new", view.getDataString());
        // With this check on, starting an intent that no activity resolves fails. Only the chooser
        // registered below resolves, so startUpdate must go through it.
        shadowOf(app()).checkActivities(true); // no app opens the link, only the system's chooser starts
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        splash.startUpdate();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        // Turns the check off again so that later starts in this test need no resolvers.
        shadowOf(app()).checkActivities(false);

        // Flag 0 with version 10 still brings up the dialog. Its update button then opens the
        // store page for the application id, not the config link, and leaves the splash running.
        splash.update = 0;
        splash.version = 10;
        splash.Update();
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID, nextStarted().getDataString());
        assertFalse(splash.isFinishing());

        splash.Update();
        // Cancel is the only choice here that finishes the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreadableConfigOrNoConnectionOpensMain() throws IOException {
        SplashActivity splash = splash(null); // online, but no database answers
        assertStarted(MainActivity.class, nextStarted());
        // Calling Update again with nothing readable still ends in MainActivity.
        splash.Update(); // the app lists and ads unreadable too
        assertStarted(MainActivity.class, nextStarted());

        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // Clearing both network types makes the device look offline.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // Even with update flag 1, an offline start skips the config, so no dialog is shown.
        splash(String.format(CONFIG, 1, 9)); // an update that offline goes unread
        assertStarted(MainActivity.class, nextStarted());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateDialogHoldsThePopulatedTestNativeAd() throws IOException {
        SplashActivity splash = splash(null);
        splash.ShowDialog();
        LinearLayoutCompat container = ShadowDialog.getLatestDialog().findViewById(R.id.googleNative);
        // The ad loads asynchronously. The container gets exactly one child, the populated ad
        // view.
        until(() -> container.getChildCount() == 1);
        NativeAdView ad = (NativeAdView) container.getChildAt(0);
        assertEquals("Test Ad: native advanced", ((TextView) ad.findViewById(R.id.primary)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.cta)).getText().toString());
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.rating_bar)).getRating(), 0);
    }

    @Test
    public void secondLineShowsTheStoreOrTheAdvertiserUnlessRated() throws Exception {
        SplashActivity splash = splash(null);
        // The store shows when it is the only text. An advertiser wins over the store. With
        // neither, and a rating of 0.0, the line is shown empty.
        assertEquals("Play", secondLine(populate(splash, ad("Play", null, null))));
        assertEquals("Maker", secondLine(populate(splash, ad("Play", "Maker", null))));
        assertEquals("", secondLine(populate(splash, ad(null, null, 0.0))));

        // A rating above zero swaps the second line for the rating bar. The icon is hidden because
        // ad() gives no icon.
        NativeAdView rated = populate(splash, ad("Play", "Maker", 3.5));
        assertEquals(View.GONE, rated.findViewById(R.id.secondary).getVisibility());
        assertEquals(View.VISIBLE, rated.findViewById(R.id.rating_bar).getVisibility());
        assertEquals(View.GONE, rated.findViewById(R.id.icon).getVisibility());
    }

    /**
     * Asserts the unrated layout too, with the second line shown and the rating bar hidden, so it
     * only suits unrated ads.
     */
    private static String secondLine(NativeAdView view) {
        TextView secondary = view.findViewById(R.id.secondary);
        assertEquals(View.VISIBLE, secondary.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.rating_bar).getVisibility());
        return secondary.getText().toString();
    }

    private static NativeAdView populate(SplashActivity splash, NativeAd ad) throws Exception {
        // Inflated with no parent, as populateNativeAdView receives the view.
        NativeAdView view = (NativeAdView) splash.getLayoutInflater().inflate(R.layout.google_native_ads_on_main, null);
        Method populate = SplashActivity.class.getDeclaredMethod("populateNativeAdView", NativeAd.class, NativeAdView.class);
        // setAccessible lets the test call the method whatever its access level.
        populate.setAccessible(true);
        populate.invoke(splash, ad, view);
        return view;
    }

    /**
     * Only store, advertiser and rating vary between cases. Headline, body and call to action are
     * fixed, and the icon is always null.
     */
    private static NativeAd ad(String store, String advertiser, Double rating) {
        return new NativeAd() {
            public String getHeadline() {
                return "Headline";
            }

            public String getBody() {
                return "Body";
            }

            public String getCallToAction() {
                return "Open";
            }

            public String getStore() {
                return store;
            }

            public String getAdvertiser() {
                return advertiser;
            }

            public Double getStarRating() {
                return rating;
            }

            public Image getIcon() {
                return null;
            }
        };
    }
}
