/*
 * Runs a video lookup request behind a shared instance. getInstance stores the calling Activity in
 * a static field, so it must be called before callSnackVideoData. callSnackVideoData uses that
 * Activity to get the Retrofit service, runs the request on the RxJava IO scheduler and passes its
 * results to the caller's observer on the Android main thread.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Network;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class APICommonClass {


    private static Activity mActivity;


    private static APICommonClass CommonClassForAPI;

    /**
     * The instance is created only on the first call, but every call replaces mActivity with the
     * Activity it is given.
     */
    public static APICommonClass getInstance(Activity activity) {

        if (CommonClassForAPI == null) {
            CommonClassForAPI = new APICommonClass();
        }
        mActivity = activity;


        return CommonClassForAPI;
    }

    public void callSnackVideoData(final DisposableObserver handler, String baseURL, String keyShort, String OS, String sig, String clientKey) {

        // Only the short key and OS go into the log; sig and client key are sent in the request
        // but not logged.
        Log.e("Main Url", baseURL + "?shortKey=" + keyShort + "&os=" + OS);

        RestClient.getInstance(mActivity).getService().callSnackVideo(baseURL, keyShort, OS, sig, clientKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    // onSubscribe is not forwarded, so the handler receives only value, error and
                    // completion events, each on the main thread.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject value) {
                        handler.onNext(value);


                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        handler.onComplete();

                    }

                });

    }

}
