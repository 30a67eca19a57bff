/*
 * Base for the Robolectric tests. serve writes a database file and starts StubServer over it and a
 * media folder, and stopServer shuts it down after each test. until, logged and nextStarted let a
 * test run the main looper while it waits, then inspect logs and started activities.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * What the tests share: the stand-in server on the port of the app's settings, with data that a
 * test writes, and waiting while the app's timers and background work run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected HttpServer server;

    /** Serves the database (JSON with ' for ") and an empty media folder, which it returns. */
    protected File serve(String database) throws IOException {
        File file = folder.newFile();
        // For example, {'a':'b'} is written as {"a":"b"}.
        Files.write(file.toPath(), database.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        File media = folder.newFolder();
        // The fixed port allows one server at a time, which is why stopServer must run after each
        // test.
        server = StubServer.start(8765, file, media);
        return media;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void until(BooleanSupplier condition) {
        // Real time bounds the wait at 20 seconds. The condition is checked before each step, so a
        // condition that is already true returns at once.
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            // Each step advances the main looper's clock by 100 ms, running posts and delays that
            // come due, then sleeps briefly in real time so background I/O threads can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store the intent. getNextStartedActivity removes
        // each intent it returns, so consecutive calls give started activities in order.
        until(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }
}
