/*
 * Decides where the app goes at launch. Without storage-write permission it opens StartupActivity.
 * Otherwise it starts Firebase and both ad managers, waits 3 s and checks for a connected mobile
 * or wifi network. When offline it opens MainActivity. When online it reads the MaxCoderSnackVideo
 * node, and Update then either shows an update dialog that holds a native ad, or runs GetAllTopApp
 * and then GetAllMyAds to fill the static lists before MainActivity opens. Each activity start
 * goes through the static wrapper, which skips null intents.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MaxCoderAdsManager.AppLovinAdsManager;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MaxCoderAdsManager.GoogleAdsManager;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Model.AdsModel;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Model.TopAppModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static, so the list outlives this activity and is shared by every instance; GetAllTopApp
     * replaces its contents on each successful read.
     */
    public static List<TopAppModel> topAppModelList = new ArrayList();
    public static int i = 0;
    public static int j = 0;
    public static List<AdsModel> adsModelList = new ArrayList();
    public static int mayAds = 0;
    private ConstraintLayout background;
    private Button callToActionView;
    String appUrl;
    private ImageView iconView;
    private MediaView mediaView;
    private NativeAd nativeAd;
    private NativeAdView nativeAdView;
    private TextView primaryView;
    ProgressBar progressBar;
    private RatingBar ratingBar;
    private TextView secondaryView;
    private int templateType;
    private TextView tertiaryView;
    /**
     * Set from the remote "update" value; any nonzero value makes Update show the dialog without
     * comparing versions.
     */
    public int update = 0;
    /**
     * Remote version; the default of 1 remains only when the remote read never succeeds.
     */
    long version = 1;
    /**
     * Built while the activity is constructed on the main thread, so it uses that thread's looper
     * and the delayed check runs on the UI thread.
     */
    private final Handler handler = new Handler();

    /**
     * Logs the call, then starts the intent only when it is non-null; a null intent is dropped
     * without error.
     */
    public static void safedk_SplashActivity_startActivity_f71f735b2a3c469cee79d693a95125f6(SplashActivity splashActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/downloader/downloaderforfacebook/maxcodersnackvideodownloader/SplashActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            splashActivity.startActivity(intent);
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_splash);

        // Returning here skips Firebase and ad setup entirely.
        if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            safedk_SplashActivity_startActivity_f71f735b2a3c469cee79d693a95125f6(SplashActivity.this, new Intent(SplashActivity.this, StartupActivity.class));
            // Finishing here keeps the splash off the back stack, so Back does not return to it.
            finish();
            return;
        }
        // Firebase is initialised here, before the delayed runnable makes any database call.
        FirebaseApp.initializeApp(SplashActivity.this);
        GoogleAdsManager.getInstance().initilaizeAds(SplashActivity.this);
        AppLovinAdsManager.getInstance().initilaizeAds(SplashActivity.this);
        progressBar = findViewById(R.id.progressBar);

        // The 3000 ms delay means no navigation or remote read happens until the splash has been
        // shown for that long.
        handler.postDelayed(new Runnable() {
            public void run() {
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                // Only mobile and wifi are checked, so any other transport counts as offline.
                NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // Devices without a mobile or wifi radio report no network info for that type
                if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                        || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
                    // Read once: a later change to this node does not re-run Update() on a
                    // finished splash.
                    FirebaseDatabase.getInstance().getReference().child("MaxCoderSnackVideo").addListenerForSingleValueEvent(new ValueEventListener() {
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            Log.e("Count ", dataSnapshot.getChildrenCount() + "");
                            // The value is parsed from its text, so a stored number and a numeric
                            // string give the same int.
                            update = Integer.parseInt(dataSnapshot.child("update").getValue().toString());
                            appUrl = dataSnapshot.child("appUrl").getValue().toString();
                            // The cast requires the value to be a whole number, because the
                            // Firebase database returns integral values as Long.
                            version = ((Long) dataSnapshot.child("version").getValue()).longValue();
                            // Called only once all three fields are set, because Update reads
                            // every one of them.
                            Update();
                        }

                        public void onCancelled(DatabaseError databaseError) {
                            // A cancelled read does not stop launch; MainActivity opens without
                            // the remote lists being loaded.
                            safedk_SplashActivity_startActivity_f71f735b2a3c469cee79d693a95125f6(SplashActivity.this, new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    });
                    return;
                }
                // On the offline path the static lists keep whatever they held, which is empty in
                // a fresh process.
                safedk_SplashActivity_startActivity_f71f735b2a3c469cee79d693a95125f6(SplashActivity.this, new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 3000);
    }

    /**
     * Leaving the splash drops the pending 3 s check, so it opens nothing after the splash is gone.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Chooses the next step from update and version. For example, with update 0, remote version 10
     * and installed versionCode 9, 10 > 9, so appUrl is replaced with the store page for this
     * package and the dialog shows; with remote version 9, GetAllTopApp runs instead. A nonzero
     * update shows the dialog with the appUrl read from Firebase.
     */
    public void Update() {
        if (update == 0) {
            // Falls back to 1 if this package's info cannot be found, so any remote version above
            // 1 then brings up the dialog.
            int versionCode = 1;
            try {
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (version <= versionCode) {
                GetAllTopApp();
                return;
            }
            appUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
            ShowDialog();
            return;
        }
        ShowDialog();
    }

    /**
     * Last step of the load chain: fills adsModelList, then hides the progress bar and opens
     * MainActivity. On cancel MainActivity opens all the same.
     */
    void GetAllMyAds() {

        FirebaseDatabase.getInstance().getReference().child("MyAds").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("Count ", dataSnapshot.getChildrenCount() + "");

                // Cleared first so a repeated load replaces the list rather than append to it.
                adsModelList.clear();
                // Each child becomes one AdsModel through Firebase's mapping of fields to the
                // class, in the snapshot's child order.
                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                    AdsModel value = dataSnapshot1.getValue(AdsModel.class);
                    adsModelList.add(value);
                }
                // The progress bar is hidden only on success; the cancel path finishes the
                // activity and hides it anyway.
                progressBar.setVisibility(View.GONE);
                safedk_SplashActivity_startActivity_f71f735b2a3c469cee79d693a95125f6(SplashActivity.this, new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                safedk_SplashActivity_startActivity_f71f735b2a3c469cee79d693a95125f6(SplashActivity.this, new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Builds the update dialog from update_layout, with a slot for a native ad. Cancel dismisses
     * it and finishes the splash without opening MainActivity. Update opens appUrl and dismisses
     * it, leaving the splash in place.
     */
    public void ShowDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(SplashActivity.this);
        final AlertDialog alertDialog = dialog.create();
        // Back and touches outside the dialog do not close it, so it can only be left through its
        // two buttons.
        alertDialog.setCancelable(false);
        View layout = LayoutInflater.from(SplashActivity.this).inflate(R.layout.update_layout, null);

        LinearLayoutCompat linearLayoutCompat = layout.findViewById(R.id.googleNative);
        // The ad loads asynchronously and fills the slot later; the dialog is shown whether or not
        // an ad ever arrives.
        GoogleLoadNativeAds(linearLayoutCompat);

        layout.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });
        layout.findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SplashActivity.this.startUpdate();
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Dialog.create exists only from API 21, hence the version check; it builds the
            // dialog's content before show is called.
            alertDialog.create();
        }
        alertDialog.show();
    }

    public void startUpdate() {
        try {
            // Uses appUrl as read from Firebase, or the store page that Update put there when the
            // remote version is newer.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            safedk_SplashActivity_startActivity_f71f735b2a3c469cee79d693a95125f6(this, intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            // The system's chooser always starts, and says so where no app can open the link.
            safedk_SplashActivity_startActivity_f71f735b2a3c469cee79d693a95125f6(this, Intent.createChooser(intent, null));
        }
    }

    /**
     * Fills topAppModelList from NativeAds, then calls GetAllMyAds, so MainActivity opens only
     * after both lists are loaded. On cancel the chain goes on to GetAllMyAds.
     */
    private void GetAllTopApp() {

        // Each child of NativeAds becomes one TopAppModel; the list is cleared first, so the
        // result replaces earlier contents.
        FirebaseDatabase.getInstance().getReference().child("NativeAds").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("Count ", dataSnapshot.getChildrenCount() + "");

                SplashActivity.topAppModelList.clear();
                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                    TopAppModel topAppModel = dataSnapshot1.getValue(TopAppModel.class);
                    SplashActivity.topAppModelList.add(topAppModel);
                }
                // Called inside the callback, so the MyAds read starts only once this read has
                // finished.
                GetAllMyAds();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                GetAllMyAds();
            }
        });
    }

    /**
     * Requests one native ad for the unit id in admob_native_advance_ad_unit_id. On success it
     * inflates google_native_ads_on_main, fills it through populateNativeAdView and puts it into
     * the given container. On failure it only logs the error, so the container keeps its inflated
     * contents.
     */
    private void GoogleLoadNativeAds(LinearLayoutCompat linearLayoutCompat) {


        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native_advance_ad_unit_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.google_native_ads_on_main, null, false);
                        populateNativeAdView(nativeAd, nativeAdView);
                        // Clearing the container first means that, if the listener fires more than
                        // once, only the newest ad view stays.
                        linearLayoutCompat.removeAllViews();
                        linearLayoutCompat.addView(nativeAdView);


                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AdError", loadAdError.getMessage());
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Binds the ad's assets to the views inside adView and registers each view with the
     * NativeAdView, so the SDK can attribute clicks and impressions to them. The ad and the view
     * references are stored in activity fields, so a later ad replaces them.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        this.nativeAd = nativeAd;
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        nativeAdView = adView.findViewById(R.id.native_ad_view);
        primaryView = adView.findViewById(R.id.primary);
        secondaryView = adView.findViewById(R.id.secondary);
        tertiaryView = adView.findViewById(R.id.body);
        ratingBar = adView.findViewById(R.id.rating_bar);
        // The rating bar is for display only and does not take touches.
        ratingBar.setEnabled(false);
        callToActionView = adView.findViewById(R.id.cta);
        iconView = adView.findViewById(R.id.icon);
        mediaView = adView.findViewById(R.id.media_view);
        background = adView.findViewById(R.id.background);

        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);
        secondaryView.setVisibility(View.VISIBLE);
        // Picks the secondary line: the store when only the store is set, otherwise the advertiser
        // when it is non-empty, otherwise empty text. For example, when both are set, the
        // advertiser is shown.
        if (adHasOnlyStore(nativeAd)) {
            nativeAdView.setStoreView(secondaryView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(secondaryView);
            store = advertiser;
        } else {
            store = "";
        }

        // Set the text views.
        primaryView.setText(headline);
        callToActionView.setText(cta);

        // A positive star rating takes the secondary line's place, hiding the store or advertiser
        // text. For example, 4.5 shows four and a half stars and registers the bar with the ad
        // view.
        if (starRating != null && starRating.doubleValue() > 0.0d) {
            secondaryView.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            nativeAdView.setStarRatingView(ratingBar);
        } else {
            secondaryView.setText(store);
            secondaryView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        }

        // When the ad has no icon the view is set to GONE, so its space collapses.
        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(View.GONE);
        }

        // The body text is bound and registered only if the layout has a view with id body.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
            nativeAdView.setBodyView(tertiaryView);
        }

        // Called after every asset view has been registered above, so all of them are tied to this
        // ad.
        nativeAdView.setNativeAd(nativeAd);

    }

    /**
     * True only for a non-empty store together with an advertiser that is empty or null, since
     * TextUtils.isEmpty treats null as empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }
}
