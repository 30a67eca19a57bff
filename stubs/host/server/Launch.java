// The start. The host here is Robolectric, so this does the host's part and no more: it serves
// the sample data with StubServer, creates the startup provider as Android would, launches
// SplashActivity as the launcher does, allows storage as a first-time user would, follows each
// screen that the app opens up to MainActivity, and writes a picture of it to target/.
// Run: mvn -B -q test -Dtest=Launch
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.BuildConfig;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.MainActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.R;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.SplashActivity;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.StartupActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app screen by screen. Open builds and resumes each activity and records its class
 * name. Next idles the main looper in 100 ms steps until the app starts another activity, and
 * fails after 30 seconds. Draw renders the last window into a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    private final List<String> screens = new ArrayList<>();

    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start(8765, new File("stubs/data/db.json"), new File("stubs/data"));
        try {
            Robolectric.setupContentProvider(InitializationProvider.class, BuildConfig.APPLICATION_ID + ".androidx-startup");
            Activity screen = open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
            while (!(screen instanceof MainActivity)) {
                if (screen instanceof StartupActivity) {
                    screen.findViewById(R.id.allowButton).performClick();
                    // Unlike Android, no dialog is shown: the started permission screen is
                    // dropped, and the grant and its result callback are delivered here directly,
                    // reporting a grant.
                    shadowOf(screen.getApplication()).getNextStartedActivity(); // the system's dialog, answered here
                    ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
                    shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
                    screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                            new int[]{PackageManager.PERMISSION_GRANTED});
                }
                screen = open(next());
            }
            File picture = new File("target/main-screen.png");
            draw(screen, picture);
            System.out.println(String.join(" -> ", screens) + "\nPicture of the last screen: " + picture);
        } finally {
            server.stop(0);
        }
    }

    /** The next screen that the app starts, while its timers and network reads run. */
    private static Intent next() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("The app opened no other screen");
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.add(screen.getSimpleName());
        System.out.println("Screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void draw(Activity screen, File file) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
