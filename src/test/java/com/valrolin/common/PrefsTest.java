package com.valrolin.common;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import org.robolectric.Robolectric;
import java.util.ArrayList;
import java.util.List;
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
        assertEquals(90000000000L, sp.getLong("log.th", 0));
        assertEquals(600, prefs.getInt(0, "ad.i_inteval"));
        assertEquals("kr-store", sp.getString("store", null));
        assertEquals("falls back to X", "any-video", sp.getString("tutorial", null));
        assertFalse(sp.contains("none"));
    }

    /** The MediaStore of the test: an audio file of album 3, whose art is unknown; it keeps the cursors it gives. */
    public static class Media extends ContentProvider {
        static final List<Cursor> given = new ArrayList<>();
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) ? 3L : null});
            given.add(c);
            return c;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void audioThumbnailClosesItsCursors() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        assertNull(MediaUtils.ThumbnailLoader.loadThumbnail(RuntimeEnvironment.getApplication(), "/sdcard/song.mp3"));
        assertEquals(2, Media.given.size());
        for (Cursor c : Media.given) assertTrue(c.isClosed());
    }
}
