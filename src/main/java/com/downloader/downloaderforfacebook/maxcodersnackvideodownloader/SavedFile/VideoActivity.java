/*
 * Plays one saved video from the shared list in AllVideoFragment.fileArrayList, starting at the
 * position extra. The media controller's next and previous buttons walk that list and wrap around
 * at either end. The plus button toggles an animated menu with share and delete actions, and both
 * act on whichever video is current. The list must be filled, normally by
 * SavedFileActivity.getAllFiles, before this activity is created, because onCreate reads it at
 * once.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SavedFile;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Fragments.AllVideoFragment;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class VideoActivity extends AppCompatActivity {

    String path;
    Toolbar mytoolbar;
    /**
     * Holds a static reference to the shared playlist, not a copy, so any change to that list is
     * seen here.
     */
    private static ArrayList<File> videos;
    FloatingActionButton plus;
    FloatingActionButton shareFab, deleteFab;
    LinearLayout share, delete;
    /**
     * Index in videos of the clip that is loaded now; the next and previous handlers change it.
     */
    int position;
    /**
     * Also read when the close animation ends, to decide whether the actions should be hidden.
     */
    boolean isFABOpen = false;
    LinearLayout linearLayout3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        plus = findViewById(R.id.plus);
        shareFab = findViewById(R.id.fub1);
        deleteFab = findViewById(R.id.fub2);
        plus.setColorFilter(Color.WHITE);
        shareFab.setColorFilter(Color.WHITE);
        deleteFab.setColorFilter(Color.WHITE);
        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFABOpen) {
                    showFABMenu();
                } else {
                    closeFABMenu();
                }
            }
        });

        linearLayout3 = findViewById(R.id.linearLayout3);

        mytoolbar = findViewById(R.id.videoViewToolBar);
        mytoolbar.setTitleTextColor(getResources().getColor(android.R.color.background_light));
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setTitle("SnackVideo Downloader");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        try {
            // If the extras are missing, the NullPointerException is swallowed and position keeps
            // its default of 0.
            position = getIntent().getExtras().getInt("position");
        } catch (NullPointerException e) {

        }

        videos = AllVideoFragment.fileArrayList;


        try {

            // Any failure here leaves path null; the player and share below read the list directly
            // instead of using path, so they follow next and previous.
            path = videos.get(position).getPath();

        } catch (Exception e) {

        }


        shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                // The file is exposed through the FileProvider authority made of the package name
                // plus .fileprovider, and the read grant lets the receiving app open it.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VideoActivity.this, getPackageName() + ".fileprovider", videos.get(position)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                safedk_VideoActivity_startActivity_1d3530b0d32ef3e3193e7c3130d2502f(VideoActivity.this, Intent.createChooser(intent, "Share"));


            }
        });


        deleteFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the current file without checking the result, then opens
                // SavedFileActivity, whose onResume lists the directory again, and finishes this
                // screen.
                File file = new File(videos.get(position).getPath());
                file.delete();

                Intent intent = new Intent(VideoActivity.this, SavedFileActivity.class);

                safedk_VideoActivity_startActivity_1d3530b0d32ef3e3193e7c3130d2502f(VideoActivity.this, intent);

                finish();

            }
        });


        final VideoView vv = findViewById(R.id.videoView);

        vv.setVideoPath(videos.get(position).getPath());

        // The false argument hides the fast-forward and rewind buttons. The previous and next
        // buttons appear because listeners are set for them below.
        MediaController mediaController = new MediaController(this, false);

        vv.setMediaController(mediaController);
        vv.setFitsSystemWindows(true);

        mediaController.show(0);
        mediaController.setVisibility(View.VISIBLE);
        mediaController.setAnchorView(vv);
        vv.start();


        // Next wraps to 0 at the last index and otherwise adds one; with three videos the
        // positions go 0, 1, 2, 0.
        mediaController.setPrevNextListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (videos.size() - 1 == position) {
                    position = 0;
                    vv.setVideoPath(videos.get(position).getPath());
                    vv.start();
                } else {
                    position = position + 1;
                    vv.setVideoPath(videos.get(position).getPath());
                    vv.start();
                }
            }
        }, new View.OnClickListener() {
            // Previous wraps to the last index at 0 and otherwise subtracts one; with three
            // videos, 0 goes to 2.
            @Override
            public void onClick(View v) {

                if (position == 0) {
                    position = videos.size() - 1;
                    vv.setVideoPath(videos.get(position).getPath());
                    vv.start();
                } else {
                    position = position - 1;
                    vv.setVideoPath(videos.get(position).getPath());
                    vv.start();
                }
            }
        });

    }

    /**
     * Makes both actions visible and slides them up, share by _20sdp and delete by _30sdp, so
     * delete ends higher. The plus icon changes to close and turns half a turn relative to its
     * current angle.
     */
    private void showFABMenu() {

        isFABOpen = true;
        share.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);

        plus.setImageResource(R.drawable.ic_close);
        plus.setColorFilter(Color.WHITE);
        plus.animate().rotationBy(180);
        share.animate().translationY(-getResources().getDimension(R.dimen._20sdp));
        delete.animate().translationY(-getResources().getDimension(R.dimen._30sdp));

    }

    private void closeFABMenu() {
        isFABOpen = false;
        plus.animate().rotation(0);
        plus.setImageResource(R.drawable.ic_add);
        plus.setColorFilter(Color.WHITE);
        share.animate().translationY(0);
        delete.animate().translationY(0);

        // A listener set on a view's animator stays for later animations too, so this one also
        // fires after showFABMenu's slide. The isFABOpen check stops it from hiding the actions
        // then, or when the menu is reopened partway through the animation.
        delete.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isFABOpen) {
                    share.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }


    /**
     * Copies all of src into dst with FileChannel.transferFrom from offset 0; FileOutputStream
     * creates dst or truncates it first. Both channels are closed in the finally block whether the
     * copy succeeds or throws.
     */
    public static void copyFile(File src, File dst) throws IOException {
        Log.e("download  Path", "" + dst);
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());

        } finally {
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();
        }
    }

    /**
     * Logs the call, drops a null intent, and otherwise starts it from the given activity.
     */
    public static void safedk_VideoActivity_startActivity_1d3530b0d32ef3e3193e7c3130d2502f(VideoActivity videoActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/downloader/downloaderforfacebook/maxcodersnackvideodownloader/SavedFile/VideoActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        videoActivity.startActivity(intent);
    }

}
