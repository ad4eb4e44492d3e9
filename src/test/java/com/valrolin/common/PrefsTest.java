/*
 * Imports a remote settings JSON into Prefs under a Korean default locale, then reads each result
 * back from the SharedPreferences.
 */
package com.valrolin.common;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.Locale;
import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    @Test
    public void importsRemoteSettingsIntoPreferences() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Gives country KR and language ko, which choose the entries of the typed objects below.
        Locale.setDefault(new Locale("ko", "KR"));
        Prefs prefs = new Prefs(PreferenceManager.getDefaultSharedPreferences(ctx));
        prefs.importJson(new JSONObject("{\"host\":\"http://h\",\"speed\":1.5,\"log\":{\"play\":true,\"th\":90000000000},"
                + "\"ad\":{\"i_inteval\":600},"
                + "\"store\":{\"type\":\"country\",\"KR\":\"kr-store\",\"X\":\"store\"},"
                + "\"tutorial\":{\"type\":\"lang\",\"en\":\"en-video\",\"X\":\"any-video\"},"
                + "\"none\":{\"type\":\"lang\",\"fr\":\"x\"}}"), null);
        prefs.apply();
        SharedPreferences sp = prefs.prefs;
        assertEquals("http://h", sp.getString("host", null));
        assertEquals(1.5f, sp.getFloat("speed", 0), 0);
        assertTrue(sp.getBoolean("log.play", false));
        // 90000000000 exceeds the int range, so it comes back as a long; nested objects become
        // dotted keys such as log.th.
        assertEquals(90000000000L, sp.getLong("log.th", 0));
        assertEquals(600, prefs.getInt(0, "ad.i_inteval"));
        // The country type picks the KR entry.
        assertEquals("kr-store", sp.getString("store", null));
        assertEquals("falls back to X", "any-video", sp.getString("tutorial", null));
        // The lang type has neither ko nor X here, so no key is written.
        assertFalse(sp.contains("none"));
    }
}
