/*
 * Robolectric tests drive SplashActivity to each of its exits: the release notes and then the
 * welcome screen on a first run, home or the player once set up, and a timed fallback when the
 * remote settings never answer. Each test seeds stored settings through the editor that
 * Screens.start hands over and a settings body through Screens.remoteSettings, then builds the
 * activity. The After hook calls Screens.clear so that state does not carry into the next test.
 */
package com.valrolin.lingotube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Returns the class name of the next started activity, or null when there is none. Robolectric
     * pops the intent from its queue, so a second call sees only a later start.
     */
    private static String next(SplashActivity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @After
    public void clear() { Screens.clear(); }

    @Test
    public void firstRunShowsTheReleaseNotesUntilClosedThenWelcome() throws Exception {
        Screens.start(e -> e.clear());
        Screens.remoteSettings("{\"flangs\":\"en,ko\"}");
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.version)).getText().toString().startsWith("ver. "));
        Screens.waitFor(() -> a.findViewById(R.id.closeButton) != null);
        WebView notes = a.findViewById(R.id.webview);
        assertEquals("file:///android_asset/rel/index.html?l=en", shadowOf(notes).getLastLoadedUrl());
        a.findViewById(R.id.closeButton).performClick();
        // Closing the notes stores 10804 under l.relnotex. The other tests seed this same value so
        // that the notes are skipped.
        assertEquals(10804, PreferenceManager.getDefaultSharedPreferences(a).getInt("l.relnotex", 0));
        assertEquals(WelcomeActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void onceSetUpItGoesHomeOrToThePlayerWhenTheCatalogIsOff() throws Exception {
        // Stored values mark the app as set up, so the splash goes straight on once the settings
        // arrive.
        Screens.start(e -> e.clear().putString("foreignLang", "ja").putString("preset", "1").putInt("l.relnotex", 10804));
        Screens.remoteSettings("{}");
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.waitFor(home::isFinishing);
        assertEquals(HomeActivity.class.getName(), next(home));

        // There is no clear() here, so the set-up values from above stay and only catalog_enable
        // is added.
        Screens.start(e -> e.putBoolean("catalog_enable", false));
        Screens.remoteSettings("{}");
        SplashActivity player = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.waitFor(player::isFinishing);
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player is opened on the mobile YouTube start page, passed as EXTRA_TEXT.
        assertEquals("https://m.youtube.com", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whenRemoteSettingsHangTheDotsRunAndAfterNineSecondsTheNextScreenStartsOnce() throws Exception {
        // Only l.relnotex is seeded, so the notes stay away and only the settings fetch holds the
        // splash.
        Screens.start(e -> e.clear().putInt("l.relnotex", 10804));
        SplashActivity a;
        // The kernel accepts a connection on this socket, but nothing reads it or replies, so the
        // fetch hangs instead of failing fast.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("remoteconfig.url", "http://127.0.0.1:" + silent.getLocalPort() + "/rc.json");
            a = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // After 5 simulated seconds the dots have grown and no screen has started. After 10
            // seconds in total the nine-second limit has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(((TextView) a.findViewById(R.id.desc)).getText().toString().endsWith(".."));
            assertNull(next(a));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(WelcomeActivity.class.getName(), next(a));
        }
        // The late failure of the fetch starts nothing more.
        Thread.sleep(300);
        // Closing the socket ends the hung fetch. Screens.idle runs whatever the failure posted
        // before the null check.
        Screens.idle();
        assertNull(next(a));
    }
}
