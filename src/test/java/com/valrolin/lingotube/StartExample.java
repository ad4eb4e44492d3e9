/*
 * Walks the start-up chain from SplashActivity through every screen it starts, as a user would,
 * and saves a PNG of each screen. run serves a settings file and the bundled Japanese catalog from
 * a local server, then points remoteconfig.url at it. It then loops: it lets each screen run until
 * it finishes or ten simulated seconds pass, captures it, presses a close button if one is there,
 * and builds the started screen. When a screen starts nothing, run returns that screen's class,
 * which each test checks.
 */
package com.valrolin.lingotube;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the host's part only. The server stand-in, SplashActivity, the clock, each started screen and its PNG under target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @After
    public void clear() { Screens.clear(); }

    @Test
    public void aFirstRunReachesWelcome() throws Exception {
        Screens.start(e -> e.clear());
        assertEquals(WelcomeActivity.class, run("first-run"));
    }

    @Test
    public void onceSetUpItReachesHome() throws Exception {
        Screens.start(e -> e.clear().putString("foreignLang", "ja").putString("preset", "1").putInt("l.relnotex", 10804));
        assertEquals(HomeActivity.class, run("set-up"));
    }

    private Class<?> run(String name) throws Exception {
        // The catalog body is read from the app's own asset file, so the server returns the
        // catalog the app ships.
        String base = Screens.serve("/rc.json", "{\"host\":\"$BASE\",\"flangs\":\"en,ja,ko\"}",
                "/cat/ja.json", new String(Files.readAllBytes(Paths.get("src/main/assets/lingo_ja.json")), StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.url", base + "/rc.json");
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The step count has no bound. The loop ends only when a screen starts nothing.
        for (int step = 1; ; step++) {
            // Up to 20 rounds of 50 ms real sleep plus 500 ms of looper time: at most 1 s of real
            // time and 10 s of simulated time. The real sleeps give background fetch threads time
            // to answer.
            for (int i = 0; i < 20 && !screen.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // Gives names such as first-run-1-SplashActivity.png.
            save(screen, name + "-" + step + "-" + screen.getClass().getSimpleName());
            // On a first run the release notes stay until the user closes them.
            View close = screen.findViewById(R.id.closeButton);
            if (close != null) close.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) return screen.getClass();
            // The started intent is passed on, so the next screen gets its extras just as in the
            // app.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity screen, String name) throws Exception {
        View decor = screen.getWindow().getDecorView();
        // A width of 0 means the window was never laid out. A fixed 480x800 layout gives
        // createBitmap a non-zero size, which it requires.
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
