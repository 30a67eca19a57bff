/*
 * Opens the file at the intent's position in AllAudioFragment.fileArrayList with a MediaPlayer and
 * starts it at once. A Runnable on the main thread redraws the times and the seek bar every 100 ms
 * while playback runs. The button toggles between pause and play, and dragging the seek bar moves
 * the player and redraws once.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Fragments.AllAudioFragment;

import java.io.File;
import java.io.IOException;

/**
 * Plays the saved sound at the given position of AllAudioFragment's list, with play/pause, a seek
 * bar and the current and total times.
 */
public class PlayCallActivity extends AppCompatActivity {
    private final MusicUtils musicUtils = new MusicUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private TextView currentTime;
    private TextView totalTime;
    private Button playPauseButton;

    /**
     * The loop reposts itself only while playing, so pausing or reaching the end stops it after
     * one last redraw; play and seeks start it again.
     */
    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            long total = mediaPlayer.getDuration();
            long current = mediaPlayer.getCurrentPosition();
            totalTime.setText(musicUtils.milliSecondsToTimer(total));
            currentTime.setText(musicUtils.milliSecondsToTimer(current));
            seekBar.setProgress(musicUtils.getProgressSeekBar(current, total));
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_call);

        // A missing extra means position 0, and the list must already hold that index.
        File file = AllAudioFragment.fileArrayList.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.audioTitle)).setText(file.getName());
        currentTime = findViewById(R.id.currentTime);
        totalTime = findViewById(R.id.totalTime);
        playPauseButton = findViewById(R.id.playPauseButton);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setMax(MusicUtils.MAX_PROGRESS);

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getPath());
            // prepare is synchronous, so the duration is known before the first redraw.
            mediaPlayer.prepare();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            // On failure the screen closes before any listener is set, and onDestroy still
            // releases the player.
            finish();
            return;
        }
        mediaPlayer.setOnCompletionListener(mp -> playPauseButton.setText(R.string.play));
        playPauseButton.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setText(R.string.play);
            } else {
                play();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek. Without this check, each setProgress from the redraw loop
                // would send the player to where it already is.
                if (fromUser) {
                    mediaPlayer.seekTo(musicUtils.progressToTimer(progress, mediaPlayer.getDuration()));
                    // Posting one redraw updates the times even while paused, when the loop is not
                    // running.
                    handler.post(updateProgress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        play();
    }

    private void play() {
        mediaPlayer.start();
        playPauseButton.setText(R.string.pause);
        handler.post(updateProgress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before the player is released, so no pending redraw reads a
        // released player.
        handler.removeCallbacks(updateProgress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
