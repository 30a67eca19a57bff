/*
 * Unit tests for the app's helpers: MusicUtils time formatting and seek-bar conversion,
 * SharePreManager's stored rate, VideoActivity.copyFile, and the generated view bindings. Each
 * test is self-contained, using its own preferences file, temporary files or freshly inflated
 * layouts.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SavedFile.VideoActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.HelpLayoutBinding;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.ItemsAudioFileViewBinding;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.ItemsFileViewBinding;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.NavHeaderMainBinding;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.OurOtherAppsBinding;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.ProgressDialogBinding;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.ReachLayoutBinding;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.UpdateLayoutBinding;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class UtilsTest extends AppTestCase {

    @Test
    public void musicUtilsFormatsAndConvertsTimes() {
        MusicUtils utils = new MusicUtils();
        // 3,725,000 ms is 3,725 s, which is 1 h 2 min 5 s. Hours and minutes are unpadded and
        // seconds take two digits. 150,000 ms has no whole hour, so the hour part is left out.
        assertEquals("1:2:05", utils.milliSecondsToTimer(3_725_000));
        assertEquals("2:30", utils.milliSecondsToTimer(150_000));
        // Progress runs in hundredths of a percent: 30,000 of 120,000 is 25%, which gives 2500.
        assertEquals(2500, utils.getProgressSeekBar(30_000, 120_000));
        // Only whole seconds are kept: 25% of 125 s is 31.25 s, which gives 31,000 ms.
        assertEquals(31_000, utils.progressToTimer(2500, 125_000));
    }

    @Test
    public void sharePreManagerSavesReadsAndClearsTheRate() {
        // A separate file keeps this test clear of the app's own preferences.
        SharedPreferences preferences = app().getSharedPreferences("test", Context.MODE_PRIVATE);
        assertNull(SharePreManager.getRate(preferences));
        SharePreManager.getInstance(app()).saveUser("5", preferences);
        // An unrelated key, to show that clearing removes every key and not only the rate.
        preferences.edit().putString("other", "x").apply();
        assertEquals("5", SharePreManager.getRate(preferences));
        SharePreManager.clearDataFromSharedPreferences(preferences);
        assertNull(SharePreManager.getRate(preferences));
        assertFalse(preferences.contains("other"));
    }

    @Test
    public void copyFileReplacesTheWholeDestination() throws IOException {
        File source = folder.newFile();
        File destination = folder.newFile();
        Files.write(source.toPath(), "new".getBytes());
        // The destination starts longer than the source, so leftover tail bytes would show up if
        // the copy did not replace the whole file.
        Files.write(destination.toPath(), "older and longer".getBytes());
        VideoActivity.copyFile(source, destination);
        assertEquals("new", new String(Files.readAllBytes(destination.toPath())));
    }

    @Test
    public void bindingsBindEveryChildAndNameTheFirstMissing() {
        // A themed context is needed so that layouts using AppCompat widgets inflate.
        LayoutInflater inflater = LayoutInflater.from(new androidx.appcompat.view.ContextThemeWrapper(app(), R.style.AppTheme));
        assertNotNull(HelpLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(ItemsAudioFileViewBinding.inflate(inflater).getRoot());
        assertNotNull(NavHeaderMainBinding.inflate(inflater).getRoot());
        assertNotNull(OurOtherAppsBinding.inflate(inflater).getRoot());
        assertNotNull(ProgressDialogBinding.inflate(inflater).getRoot());
        assertNotNull(ReachLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(UpdateLayoutBinding.inflate(inflater).getRoot());
        ItemsFileViewBinding items = ItemsFileViewBinding.inflate(inflater);

        // Taking the file-name view out of the tree makes bind fail on that id.
        View name = items.tvFileName;
        ((ViewGroup) name.getParent()).removeView(name);
        try {
            ItemsFileViewBinding.bind(items.getRoot());
            fail();
        } catch (NullPointerException e) {
            // The generated binding throws a NullPointerException whose message ends with the
            // resource name of the first missing view.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/tv_fileName"));
        }
    }
}
