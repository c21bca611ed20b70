/*
 * Starts the app once against a local StubServer under Robolectric and reports what ended up on
 * screen. The class hooks set the server's HTTP and WebSocket addresses as system properties
 * before the test builds MainActivity, and stop the server afterwards. The test waits for the
 * app's startup calls, walks the view trees with printTexts, then draws the activity window into a
 * PNG.
 */
package com.pridatra.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridatra.app.server.StubServer;
import com.pridatra.app.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (mvn -B test -Pstart): the stand-in backend on 127.0.0.1, the app pointed at it through the
 * pridatra.api.url / pridatra.ws.url settings, then the real Application and MainActivity under Robolectric.
 * Prints the texts visible on the screen and in every dialog showing, and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new StubServer();
        // start() returns the base URL that the app reads from this property, so the server must
        // be running before any activity is built.
        System.setProperty("pridatra.api.url", server.start());
        System.setProperty("pridatra.ws.url", server.getWsUrl());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each of the 30 rounds sleeps 100 ms of real time so background network threads can reach
        // the stub, then advances the paused main looper by 100 ms so posted callbacks run: about
        // 3 s on both clocks.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View window = activity.getWindow().getDecorView();
        System.out.println("=== screen ===");
        printTexts(window);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs that were shown earlier and later dismissed, so
            // only those still open are printed.
            if (dialog.isShowing()) {
                System.out.println("=== dialog ===");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        // The decor view needs a non-zero size after layout, because createBitmap rejects zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A TextView is printed only when part of it is on screen and its text is not empty.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        // Hidden or gone groups are skipped with all their children; a child's own visibility is
        // covered by the visible-rect check above.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
