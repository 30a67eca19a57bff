/*
 * Drives the saved-video, video-player, saved-sound and sound-player screens under Robolectric,
 * starting each one from a real click and the intent that click produced. Files are written into
 * the folders MainActivity creates, and lists are compared with the static lists the screens fill.
 * Activities started by a click are read back with nextStarted and built with that same intent, so
 * their extras arrive as in the app.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Fragments.AllAudioFragment;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Fragments.AllVideoFragment;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MaxCoderAdsManager.AppLovinAdsManager;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MaxCoderAdsManager.GoogleAdsManager;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SavedFile.AudioFileActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SavedFile.SavedFileActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SavedFile.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SavedFilesTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void openMain() {
        // Creating MainActivity sets and creates the video and sound folders that every test
        // writes into.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static File save(File folder, String name) throws IOException {
        File file = new File(folder, name);
        // Each file's content is its own name.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    private static List<File> reversedListing(File folder) {
        // The screens are expected to list files in the reverse of the order listFiles returns, so
        // a folder listed as a.mp4, b.mp4 shows b.mp4 first.
        List<File> files = new ArrayList<>(Arrays.asList(folder.listFiles()));
        Collections.reverse(files);
        return files;
    }

    /** Opens the screen that the last click started. */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the started intent carries extras such as position into the new
        // activity.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // Robolectric does not lay out views on its own, so the list is measured and laid out in a
        // 1000 by 1000 box to create the rows before one is looked up.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void savedVideosListReversedOpenOnTapRefreshAndAlternateInterstitials() throws IOException {
        save(MainActivity.SnackVideoShowDirectory, "a.mp4");
        save(MainActivity.SnackVideoShowDirectory, "b.mp4");
        GoogleAdsManager.getInstance().initilaizeAds(main);
        AppLovinAdsManager.getInstance().initilaizeAds(main);
        // Idling runs whatever the ad initialisation posted to the main looper before any screen
        // opens.
        shadowOf(Looper.getMainLooper()).idle();
        // The counter is static and outlives each test, so it is reset to make the ad order
        // predictable.
        MainActivity.i = 0;

        main.findViewById(R.id.savedVideosButton).performClick();
        SavedFileActivity saved = open(SavedFileActivity.class);
        // Opening with the counter at 0 shows the AppLovin interstitial and moves the counter to
        // 1. The second opening below shows the AdMob one and sets it back to 0.
        assertEquals(1, MainActivity.i);
        assertTrue(logged("AppLovin", "MaxInterstitialAd shown"));
        assertEquals(reversedListing(MainActivity.SnackVideoShowDirectory), AllVideoFragment.fileArrayList);
        // Row 1 holds the second file of the reversed list, and tapping it opens VideoActivity
        // with position 1.
        View second = row(saved.findViewById(R.id.rv_fileList), 1);
        assertEquals(AllVideoFragment.fileArrayList.get(1).getName(), ((TextView) second.findViewById(R.id.tv_fileName)).getText());
        second.findViewById(R.id.rl_main).performClick();
        assertEquals(1, open(VideoActivity.class).getIntent().getIntExtra("position", -1));

        save(MainActivity.SnackVideoShowDirectory, "c.mp4");
        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection and
        // called directly instead of simulating a pull.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(saved.findViewById(R.id.swiperefresh), "mListener");
        refresh.onRefresh();
        // After c.mp4 is added, the refreshed list holds three files.
        assertEquals(3, AllVideoFragment.fileArrayList.size());

        Robolectric.buildActivity(SavedFileActivity.class).setup();
        assertEquals(0, MainActivity.i);
        assertTrue(logged("Ads", "InterstitialAd shown"));

        // Back starts a new MainActivity with FLAG_ACTIVITY_CLEAR_TASK and finishes this screen.
        saved.onBackPressed();
        Intent back = nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(saved.isFinishing());
    }

    @Test
    public void videoPlaysWrapsAroundOpensItsMenuSharesAndDeletes() throws IOException {
        File a = save(MainActivity.SnackVideoShowDirectory, "a.mp4");
        File b = save(MainActivity.SnackVideoShowDirectory, "b.mp4");
        // Setting the static list directly lets VideoActivity open without going through the list
        // screen.
        AllVideoFragment.fileArrayList = new ArrayList<>(Arrays.asList(a, b));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("position", 1)).setup().get();
        VideoView player = video.findViewById(R.id.videoView);
        assertEquals(b.getPath(), shadowOf(player).getVideoPath());
        MediaController controller = ReflectionHelpers.getField(player, "mMediaController");
        // The next and previous buttons are framework views inside MediaController, found by their
        // android ids. From b, the last of two, next wraps to a and previous wraps back to b.
        controller.findViewById(Resources.getSystem().getIdentifier("next", "id", "android")).performClick();
        assertEquals(a.getPath(), shadowOf(player).getVideoPath());
        controller.findViewById(Resources.getSystem().getIdentifier("prev", "id", "android")).performClick();
        assertEquals(b.getPath(), shadowOf(player).getVideoPath());

        View plus = video.findViewById(R.id.plus);
        // The first tap on plus shows share and delete. The second hides them within two seconds
        // of looper time, so the test idles that long before checking.
        plus.performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.share).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.delete).getVisibility());
        plus.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, video.findViewById(R.id.share).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.delete).getVisibility());

        // Moving to a before sharing checks that share and delete act on the file now playing, not
        // on the one the screen opened with.
        controller.findViewById(Resources.getSystem().getIdentifier("next", "id", "android")).performClick();
        video.findViewById(R.id.fub1).performClick();
        // Sharing goes through a chooser that wraps an ACTION_SEND intent with read permission
        // granted on its content URI.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Under Robolectric the FileProvider is created by hand, from the manifest entry for
        // applicationId plus .fileprovider, before its URI can be queried.
        Robolectric.buildContentProvider(FileProvider.class).create(app().getPackageManager()
                .resolveContentProvider(BuildConfig.APPLICATION_ID + ".fileprovider", PackageManager.GET_META_DATA));
        try (Cursor shared = app().getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            // The shared URI resolves to a.mp4, the file that was playing when share was tapped.
            assertEquals("a.mp4", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }

        // Delete removes only the playing file, then returns to SavedFileActivity and finishes the
        // player.
        video.findViewById(R.id.fub2).performClick();
        assertFalse(a.exists());
        assertTrue(b.exists());
        open(SavedFileActivity.class);
        assertTrue(video.isFinishing());
    }

    @Test
    public void savedAudioListReversedOpensThePlayerOnTap() throws IOException {
        save(MainActivity.SnackAudioShowDirectory, "x.mp3");
        save(MainActivity.SnackAudioShowDirectory, "y.mp3");
        main.findViewById(R.id.savedAudioButton).performClick();
        AudioFileActivity audio = open(AudioFileActivity.class);
        // The sound list follows the same reversed order as the video list.
        assertEquals(reversedListing(MainActivity.SnackAudioShowDirectory), AllAudioFragment.fileArrayList);
        View second = row(audio.findViewById(R.id.audioyActivityRecyclerView), 1);
        // The second row shows the number 2 while its position is 1.
        assertEquals("2", ((TextView) second.findViewById(R.id.audioNumbring)).getText());
        second.findViewById(R.id.play).performClick();
        Intent play = nextStarted();
        assertEquals(PlayCallActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("position", -1));
    }

    @Test
    public void playerShowsTimesPausesAndSeeks() throws IOException {
        File song = save(MainActivity.SnackAudioShowDirectory, "song.mp3");
        // The shadow player is given a length of 125,000 ms for the file, which the screen shows
        // as 2:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(125_000, 0));
        AllAudioFragment.fileArrayList = new ArrayList<>(Collections.singletonList(song));
        PlayCallActivity player = Robolectric.buildActivity(PlayCallActivity.class, new Intent().putExtra("position", 0)).setup().get();
        TextView button = player.findViewById(R.id.playPauseButton);
        assertEquals("song.mp3", ((TextView) player.findViewById(R.id.audioTitle)).getText().toString());
        assertEquals("2:05", ((TextView) player.findViewById(R.id.totalTime)).getText().toString());
        assertEquals(player.getString(R.string.pause), button.getText().toString());

        // Pausing first stops the redraw loop, so the times change only through the seek checked
        // below.
        button.performClick();
        assertEquals(player.getString(R.string.play), button.getText().toString());
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        assertEquals(MusicUtils.MAX_PROGRESS, seekBar.getMax());
        // A drag is simulated by calling the listener with fromUser true at 2500 of
        // MusicUtils.MAX_PROGRESS. The player seeks and one redraw is posted, which idle then
        // runs.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 2500, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0:31", ((TextView) player.findViewById(R.id.currentTime)).getText().toString());
        // The redraw sets the bar from the player's reported position rather than from the dragged
        // value, so it reads 2480 instead of 2500 while the time shows 0:31.
        assertEquals(2480, seekBar.getProgress());
    }
}
