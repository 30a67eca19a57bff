/*
 * Shows the files in the saved-audio directory in reverse listing order and opens a player screen
 * for a chosen row. The list is rebuilt on every resume and on swipe-to-refresh. getAllFiles
 * writes it into the static AllAudioFragment.fileArrayList and builds the adapter from that same
 * list, so a position given to getPosition indexes the shared list. An interstitial ad is
 * requested each time the activity is created.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SavedFile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Adapter.FileListAudioAdapter;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Fragments.AllAudioFragment;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MainActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MaxCoderAdsManager.AppLovinAdsManager;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.PlayCallActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.interfaces.FileListClickInterface;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class AudioFileActivity extends AppCompatActivity implements FileListClickInterface {

    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerView;
    /**
     * Holds the latest directory listing and is shared statically; it is null when listFiles
     * returned null.
     */
    public  static  File[] files;
    private FileListAudioAdapter fileListAudioAdapter;
    TextView galleryText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_file);

        AppLovinAdsManager.getInstance().ShowInterstitialAds();


             /* Initializing swiperefresh & reference resource */

        swiperefresh = findViewById(R.id.audioActivitySwiperefresh);
        recyclerView = findViewById(R.id.audioyActivityRecyclerView);
        // The reload runs synchronously, so the spinner can be cleared straight after it.
        swiperefresh.setOnRefreshListener(() -> {
            getAllFiles();
            swiperefresh.setRefreshing(false);
        });
        galleryText=findViewById(R.id.galleryActivityText2);
    }


    private void getAllFiles() {
        // The shared list is replaced before the listing is checked. If listFiles returns null,
        // the fragment's list is left empty while the RecyclerView keeps its previous adapter.
        AllAudioFragment.fileArrayList=new ArrayList<>();
        files=  MainActivity.SnackAudioShowDirectory.listFiles();

        if (files != null)
        {
            for (File file : files) {
                AllAudioFragment.fileArrayList.add(file);
            }
             // Reverses the order that listFiles returned; files a, b, c are shown as c, b, a.
             Collections.reverse(AllAudioFragment.fileArrayList);
            fileListAudioAdapter=new FileListAudioAdapter(this,AllAudioFragment.fileArrayList,this);
            recyclerView.setAdapter(fileListAudioAdapter);

        }
    }


    /**
     * Called through FileListClickInterface with a row index, which is passed to PlayCallActivity
     * as the position extra.
     */
    @Override
    public void getPosition(int position) {
        Intent intent = new Intent(AudioFileActivity.this, PlayCallActivity.class);

        intent.putExtra("position", position);
        safedk_AudioFileActivity_startActivity_a40a59db56a014192ab916f9554d4dbb(this, intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listing on every resume picks up files that were added or removed while another screen
        // was in front.
        getAllFiles();
    }

    /**
     * Logs the call, ignores a null intent, and otherwise starts the activity from the given
     * instance.
     */
    public static void safedk_AudioFileActivity_startActivity_a40a59db56a014192ab916f9554d4dbb(AudioFileActivity audioFileActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/downloader/downloaderforfacebook/maxcodersnackvideodownloader/SavedFile/AudioFileActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        audioFileActivity.startActivity(intent);
    }
}
