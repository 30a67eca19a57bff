/*
 * Builds the app's single Retrofit service on first use, reading JSON bodies with Gson and
 * returning RxJava 2 Observables, with the base taken from the service URL in resources.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Network;

import android.app.Activity;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the app. Every call names its own URL, so the base is only the
 * service's host.
 */
public class RestClient {
    private static RestClient instance;
    private final APIServices service;

    private RestClient(Activity activity) {
        service = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(activity.getString(R.string.snack_api_url)).resolve("/"))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIServices.class);
    }

    /**
     * Synchronized so two first calls cannot build two clients. Only the first caller's activity
     * is used; the argument is ignored on later calls.
     */
    public static synchronized RestClient getInstance(Activity activity) {
        if (instance == null) {
            instance = new RestClient(activity);
        }
        return instance;
    }

    public APIServices getService() {
        return service;
    }
}
