/*
 * Lists the saved-video directory in reverse listing order and opens VideoActivity for a chosen
 * row, reloading on every resume and on swipe-to-refresh. getAllFiles publishes the same list
 * through the static fileArrayList and AllVideoFragment.fileArrayList. VideoActivity reads
 * AllVideoFragment.fileArrayList as its playlist, so the position extra it receives indexes this
 * list. Each creation alternates between two ad managers through the static MainActivity.i, and
 * going back starts MainActivity.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SavedFile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Adapter.FileListAdapter;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Fragments.AllVideoFragment;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MainActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MaxCoderAdsManager.AppLovinAdsManager;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MaxCoderAdsManager.GoogleAdsManager;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.interfaces.FileListClickInterface;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class SavedFileActivity extends AppCompatActivity implements FileListClickInterface {

    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerView;
    /**
     * After getAllFiles this field and AllVideoFragment.fileArrayList point at the same list
     * object.
     */
    public static ArrayList<File> fileArrayList;
    public static File[] files;
    Toolbar mytoolbar;
    private FileListAdapter fileListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_file);


        // MainActivity.i flips on each creation. At 0 the AppLovinAdsManager interstitial is shown
        // and i becomes 1; at 1 the GoogleAdsManager ad is shown and i becomes 0. Any other value
        // shows neither and stays unchanged.
        if (MainActivity.i == 0) {
            MainActivity.i = 1;
            AppLovinAdsManager.getInstance().ShowInterstitialAds();
        } else if (MainActivity.i == 1) {
            MainActivity.i = 0;
            GoogleAdsManager.getInstance().Showads();
        }

        /* Initializing swiperefresh & reference resource */

        swiperefresh = findViewById(R.id.swiperefresh);
        recyclerView = findViewById(R.id.rv_fileList);
        swiperefresh.setOnRefreshListener(() -> {
            getAllFiles();
            swiperefresh.setRefreshing(false);
        });


        mytoolbar = findViewById(R.id.saveVideoToolBar);
        mytoolbar.setTitleTextColor(getResources().getColor(android.R.color.background_light));
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setTitle("SnackVideo Downloader");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }




    private void getAllFiles() {
        fileArrayList = new ArrayList<>();
        fileArrayList.clear();
        // listFiles returns null when the directory is missing or unreadable. In that case the old
        // adapter and AllVideoFragment's list stay in place, while fileArrayList is already a new
        // empty list.
        files = MainActivity.SnackVideoShowDirectory.listFiles();


        if (files != null) {
            for (File file : files) {
                fileArrayList.add(file);
            }

            // Reversing before publishing keeps the adapter positions and the playlist that
            // VideoActivity reads in the same order.
            Collections.reverse(fileArrayList);
            AllVideoFragment.fileArrayList = fileArrayList;
            fileListAdapter = new FileListAdapter(this, fileArrayList, this);
            recyclerView.setAdapter(fileListAdapter);

        }
    }


    /**
     * The position extra indexes AllVideoFragment.fileArrayList as set by the latest getAllFiles.
     */
    @Override
    public void getPosition(int position) {
        Intent intent = new Intent(SavedFileActivity.this, VideoActivity.class);

        intent.putExtra("position", position);
        safedk_SavedFileActivity_startActivity_6fa56c799b6d850010658102e9738424(this, intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        getAllFiles();
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    /**
     * Replaces the default back behaviour: starts MainActivity with CLEAR_TOP and CLEAR_TASK and
     * then finishes this screen. The toolbar Up button also comes here.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(SavedFileActivity.this, MainActivity.class);

        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        safedk_SavedFileActivity_startActivity_6fa56c799b6d850010658102e9738424(this, i);
        finish();
    }

    /**
     * Logs the call, skips a null intent, and otherwise starts it from the given activity.
     */
    public static void safedk_SavedFileActivity_startActivity_6fa56c799b6d850010658102e9738424(SavedFileActivity savedFileActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/downloader/downloaderforfacebook/maxcodersnackvideodownloader/SavedFile/SavedFileActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        savedFileActivity.startActivity(intent);
    }
}
