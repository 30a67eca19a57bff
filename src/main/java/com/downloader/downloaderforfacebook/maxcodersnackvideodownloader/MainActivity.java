/*
 * Takes a share link, turns its last path segment into a key, asks the video service for that
 * key's media URLs and saves the files under the key's name. The request runs through
 * APICommonClass, and the file transfer runs through this class's own OkHttp client on an I/O
 * thread. A modal progress dialog covers the screen from the request until finished reports
 * success or failure in a toast.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Network.APICommonClass;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SavedFile.AudioFileActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SavedFile.SavedFileActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SavedFile.VideoActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.ProgressDialogBinding;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads a SnackVideo by its share link: the video into SnackVideoShowDirectory and its sound,
 * where there is one, into SnackAudioShowDirectory. Opens the saved-file screens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Which interstitial SavedFileActivity shows next.
     */
    public static int i = 0;
    /**
     * Set by onCreate, so both folders stay null until a MainActivity has been created; tests read
     * them to find saved files.
     */
    public static File SnackVideoShowDirectory;
    public static File SnackAudioShowDirectory;
    // The app's own values, sent with every request to the video service.
    private static final String SIG = "snackvideo-android";
    private static final String CLIENT_KEY = BuildConfig.APPLICATION_ID;
    private final OkHttpClient httpClient = new OkHttpClient();
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both folders sit under the external storage root, which needs the storage permission
        // StartupActivity requests. The results of mkdirs are ignored, so folders that already
        // exist are fine.
        File folder = new File(Environment.getExternalStorageDirectory(), "SnackVideoDownloader");
        SnackVideoShowDirectory = new File(folder, "Videos");
        SnackAudioShowDirectory = new File(folder, "Audios");
        SnackVideoShowDirectory.mkdirs();
        SnackAudioShowDirectory.mkdirs();

        EditText linkEditText = findViewById(R.id.linkEditText);
        // Trimming turns a link of only spaces into an empty string, which download rejects before
        // any request is sent.
        findViewById(R.id.downloadButton).setOnClickListener(v -> download(linkEditText.getText().toString().trim()));
        findViewById(R.id.savedVideosButton).setOnClickListener(v -> startActivity(new Intent(this, SavedFileActivity.class)));
        findViewById(R.id.savedAudioButton).setOnClickListener(v -> startActivity(new Intent(this, AudioFileActivity.class)));
    }

    /**
     * The short key is the link's last path segment.
     */
    private void download(String link) {
        // For a link ending in /p/withSound the key is "withSound". An empty string has no path
        // segment, which gives a null key.
        String key = Uri.parse(link).getLastPathSegment();
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(this, R.string.no_key, Toast.LENGTH_SHORT).show();
            return;
        }
        // Not cancelable, so it stays up until finished dismisses it on success or on error.
        progressDialog = new AlertDialog.Builder(this)
                .setView(ProgressDialogBinding.inflate(getLayoutInflater()).getRoot())
                .setCancelable(false)
                .show();
        APICommonClass.getInstance(this).callSnackVideoData(new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject value) {
                // The downloads run on an I/O thread because network calls are not allowed on the
                // main thread. The result returns to the main thread so the dialog and the toast
                // can be touched.
                Observable.fromCallable(() -> save(key, value))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(saved -> finished(getString(R.string.saved, key)),
                                e -> finished(getString(R.string.download_failed, e.getMessage())));
            }

            @Override
            public void onError(Throwable e) {
                finished(getString(R.string.download_failed, e.getMessage()));
            }

            @Override
            public void onComplete() {
            }
        }, getString(R.string.snack_api_url), key, "android", SIG, CLIENT_KEY);
    }

    /**
     * Returns Boolean rather than void because fromCallable needs a non-null value. Key withSound
     * yields withSound.mp4 and, only when the response has audioUrl, withSound.mp3. A failing
     * video download throws before any sound is fetched.
     */
    private Boolean save(String key, JsonObject value) throws IOException {
        fetch(value.get("videoUrl").getAsString(), new File(SnackVideoShowDirectory, key + ".mp4"));
        if (value.has("audioUrl")) {
            fetch(value.get("audioUrl").getAsString(), new File(SnackAudioShowDirectory, key + ".mp3"));
        }
        return true;
    }

    /**
     * Downloads into the cache first, so that a broken download leaves no file in the folder.
     */
    private void fetch(String url, File destination) throws IOException {
        // The cache file takes the destination's name, so two downloads of the same key reuse the
        // same cache path.
        File cached = new File(getCacheDir(), destination.getName());
        try (Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            // A status outside 2xx becomes an IOException whose message starts with HTTP and the
            // code, and the error handler in download shows it in the toast.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(cached))) {
                sink.writeAll(response.body().source());
            }
        }
        VideoActivity.copyFile(cached, destination);
        cached.delete();
    }

    private void finished(String message) {
        // Assumes download has already shown progressDialog; this is the only place that dismisses
        // it.
        progressDialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
