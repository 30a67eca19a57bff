/*
 * Saves, reads and clears one "rate" string in whatever SharedPreferences the caller passes.
 * getInstance keeps a single lazily built instance, and that instance holds only the first Context
 * it was given.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreManager {
    private static SharePreManager instance;
    Context context;

    public SharePreManager(Context context) {
        this.context = context;
    }

    public static synchronized SharePreManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreManager(context);
        }
        return instance;
    }

    public void saveUser(String user, SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("rate", user);
        // Because of apply, getRate sees the new value at once, even though the disk write
        // finishes in the background.
        editor.apply();
    }

    public static String getRate(SharedPreferences sharedPreferences) {
        // Returns null if nothing was saved, or after clearDataFromSharedPreferences, which
        // removes every key in that file and not only "rate".
        return sharedPreferences.getString("rate", null);
    }

    public static void clearDataFromSharedPreferences(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
