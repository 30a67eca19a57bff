/*
 * Checks MainActivity's download flow against the local server: which files a share link saves,
 * the toasts for an empty link and for a failed download, and that RestClient's callResult sends
 * its cookie and user-agent arguments as headers.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Network.RestClient;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DownloadTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void openMain() throws IOException {
        // An empty database is enough here. The media folder offers one key with both a video and
        // a sound, and another with a video only.
        File media = serve("{}");
        write(new File(media, "withSound.mp4"), "video one");
        write(new File(media, "withSound.mp3"), "sound one");
        write(new File(media, "silent.mp4"), "video two");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private void download(String link) {
        ((EditText) main.findViewById(R.id.linkEditText)).setText(link);
        main.findViewById(R.id.downloadButton).performClick();
        // A blank link shows no dialog, so the wait is skipped. Otherwise the dialog must be
        // showing, and the wait lasts until finished dismisses it.
        Dialog progress = ShadowDialog.getLatestDialog();
        if (progress != null) {
            assertTrue(progress.isShowing());
            until(() -> !progress.isShowing());
        }
    }

    @Test
    public void shareLinkSavesTheVideoAndItsSoundWhereThereIsOne() throws IOException {
        download("https://sck.io/p/withSound");
        assertEquals("video one", read(new File(MainActivity.SnackVideoShowDirectory, "withSound.mp4")));
        assertEquals("sound one", read(new File(MainActivity.SnackAudioShowDirectory, "withSound.mp3")));
        assertEquals(main.getString(R.string.saved, "withSound"), ShadowToast.getTextOfLatestToast());

        download("https://sck.io/p/silent");
        assertEquals("video two", read(new File(MainActivity.SnackVideoShowDirectory, "silent.mp4")));
        // A key whose sound is not offered must leave no file for it in the audio folder.
        assertFalse(new File(MainActivity.SnackAudioShowDirectory, "silent.mp3").exists());
    }

    @Test
    public void emptyLinkOrUnknownKeySavesNothing() {
        // Spaces trim to an empty link, which has no last path segment, so no dialog appears and
        // only the no-key toast shows.
        download("  ");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(main.getString(R.string.no_key), ShadowToast.getTextOfLatestToast());

        download("https://sck.io/p/missing");
        // Only the toast's start is compared, since the error message goes on after HTTP 404.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(main.getString(R.string.download_failed, "HTTP 404")));
        assertFalse(new File(MainActivity.SnackVideoShowDirectory, "missing.mp4").exists());
    }

    @Test
    public void callResultSendsItsCookieAndUserAgent() {
        // The extra /headers handler echoes the request's Cookie and User-Agent headers as JSON,
        // so the answer shows what callResult sent.
        server.createContext("/headers", exchange -> {
            JsonObject headers = new JsonObject();
            headers.addProperty("cookie", exchange.getRequestHeaders().getFirst("Cookie"));
            headers.addProperty("agent", exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] body = headers.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        JsonObject answer = RestClient.getInstance(main).getService()
                .callResult("http://127.0.0.1:8765/headers", "session=1", "Agent/1.0").blockingFirst();
        assertEquals("session=1", answer.get("cookie").getAsString());
        assertEquals("Agent/1.0", answer.get("agent").getAsString());
    }
}
