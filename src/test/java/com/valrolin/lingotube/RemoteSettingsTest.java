/*
 * Robolectric tests of AppConfig.initRemoteConfig against a local server. When a settings document
 * is fetched, its values land in AppConfig fields and in the default prefs. When the fetch fails,
 * the values already stored stay in place. In both cases the callback runs exactly once.
 * Screens.start rebuilds the app state before each test, and clear stops the server afterwards.
 */
package com.valrolin.lingotube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.preference.PreferenceManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    @After
    public void clear() { Screens.clear(); }

    @Test
    public void remoteSettingsGoIntoPrefsAndAppConfigThenTheCallbackRunsOnceOnTheMainThread() throws Exception {
        Screens.start(e -> e.clear());
        // Every value arrives as a JSON string. log.th's 5000L becomes the long 5000, and
        // api.script_day's 7 ends up in maxAttempts.
        Screens.remoteSettings("{\"host\":\"http://127.0.0.1:1\",\"key\":\"k-1\",\"log.enable\":\"true\",\"log.purl\":\"http://127.0.0.1:1/p\","
                + "\"log.th\":\"5000L\",\"api.script_day\":\"7\",\"flangs\":\"en,ko,fr\"}");
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).create().get();
        List<Thread> calls = new ArrayList<>();
        AppConfig.initRemoteConfig(activity, () -> { calls.add(Thread.currentThread()); return kotlin.Unit.INSTANCE; });
        Screens.waitFor(() -> !calls.isEmpty());
        assertEquals(1, calls.size());
        // The single call has to come on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), calls.get(0));
        assertEquals("http://127.0.0.1:1", AppConfig.baseUrl);
        assertEquals("k-1", AppConfig.encodedKey);
        assertTrue(AppConfig.loggingEnabled);
        assertEquals("http://127.0.0.1:1/p", AppConfig.playLogUrl);
        assertEquals(5000L, AppConfig.refreshIntervalMillis);
        assertEquals(7, AppConfig.maxAttempts);
        assertEquals("en,ko,fr", PreferenceManager.getDefaultSharedPreferences(activity).getString("flangs", null));
    }

    @Test
    public void aFailedFetchStillCallsBackOnceAndKeepsTheStoredValues() throws Exception {
        Screens.start(e -> e.clear().putString("host", "http://127.0.0.1:2"));
        // /missing.json is never served, so the fetch fails.
        System.setProperty("remoteconfig.url", Screens.serve() + "/missing.json");
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).create().get();
        int[] calls = {0};
        AppConfig.initRemoteConfig(activity, () -> { calls[0]++; return kotlin.Unit.INSTANCE; });
        Screens.waitFor(() -> calls[0] > 0);
        // The sleep and the extra idle give any second callback time to arrive before the count is
        // checked.
        Thread.sleep(100);
        Screens.idle();
        assertEquals(1, calls[0]);
        // The host written to prefs before start remains in baseUrl.
        assertEquals("http://127.0.0.1:2", AppConfig.baseUrl);
    }
}
