/*
 * Runs LingoDatabase under Robolectric and checks the schema it creates and save, load, query,
 * queryWhere and delete for each record type. It also checks that reads close their cursors and
 * that upgrades work from an old version, including one that fails. Records are located by the key
 * fields set on a fresh instance, and load fills the remaining fields in place.
 */
package com.valrolin.data;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.gms.ads.internal.util.b0;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LingoDatabaseTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Builds an en video with 100 views; last sets the lastWatched value that the queries sort and
     * filter on.
     */
    private static VideoRecord video(String id, String title, long last) {
        VideoRecord v = new VideoRecord("en", id);
        v.title = title;
        v.views = 100;
        v.lastWatched = last;
        return v;
    }

    @Test
    public void createsVersion14WithEveryTable() {
        // Opening the database creates it at version 14.
        SQLiteDatabase db = new LingoDatabase(ctx).getReadableDatabase();
        assertEquals(14, db.getVersion());
        List<String> tables = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        // Each of the seven tables must exist; the assertion message names a missing one.
        for (String t : new String[]{"scripts", "user_captions", "contents", "sentences", "ytted", "ytlocal", "subsync"})
            assertTrue(t, tables.contains(t));
    }

    @Test
    public void videoRecordsSaveLoadQueryAndDelete() {
        LingoDatabase db = new LingoDatabase(ctx);
        db.save(video("a", "First", 10));
        db.save(video("b", "Second", 20));
        db.save(video("c", "Third", 0));

        VideoRecord loaded = new VideoRecord("en", "b");
        db.load(loaded);
        assertEquals("Second", loaded.title);

        // A null id matches every en video; by last descending, b (20) comes before a (10) and c
        // (0).
        ArrayList<VideoRecord> all = db.query(new VideoRecord("en", null), null, "last DESC");
        assertEquals("b", all.get(0).id);
        assertEquals(3, all.size());
        // The home history: a typed query with a raw selection suffix and its own order.
        ArrayList<VideoRecord> watched = db.queryWhere(new VideoRecord("en", null), "AND last > 0 AND last < 15", "last DESC LIMIT 10");
        // Of the last values 10, 20 and 0, only 10 lies between 0 and 15.
        assertEquals(1, watched.size());
        assertEquals("a", watched.get(0).id);

        db.delete(new VideoRecord("en", "a"));
        assertEquals(2, db.query(new VideoRecord("en", null), null, null).size());
        // The language is part of the key, so ja finds nothing.
        assertTrue(db.query(new VideoRecord("ja", null), null, null).isEmpty());
    }

    @Test
    public void otherRecordsRoundTrip() throws Exception {
        LingoDatabase db = new LingoDatabase(ctx);
        // The key is the two languages, the video id and pos 3; trans holds one entry under ko.
        Sentence s = new Sentence("en", "ko", new JSONObject("{\"id\":\"v1\",\"pos\":3,\"caption\":\"Hi\",\"trans\":{\"ko\":\"안녕\"},\"start\":12}"));
        db.save(s);
        Sentence read = new Sentence("en", "ko", "v1", 3);
        db.load(read);
        assertEquals("Hi", read.getCaption());
        assertEquals("안녕", read.getTrans());
        assertEquals(12, read.getStart());
        db.delete(new Sentence("en", "ko", "v1", 3));
        // A query on the language pair alone finds no row left.
        assertTrue(db.query(new Sentence("en", "ko"), null, null).isEmpty());

        CaptionRecord cr = new CaptionRecord("v1", "en");
        cr.version = 2;
        cr.captions = new JSONArray("[{\"start\":1}]");
        db.save(cr);
        CaptionRecord crRead = new CaptionRecord("v1", "en");
        db.load(crRead);
        // version is an Integer, hence the boxed expected value.
        assertEquals(Integer.valueOf(2), crRead.version);
        assertEquals(1, crRead.captions.length());

        // Two files for v1, with types 2 and 1.
        db.save(new MediaFile("v1", "/sdcard/v1.mp4", 2));
        db.save(new MediaFile("v1", "/sdcard/v1.m4a", 1));
        MediaFile mf = new MediaFile("v1", null, 0);
        db.load(mf);
        assertEquals("highest type first", "/sdcard/v1.mp4", mf.getPath());
        // An empty id with a path loads the file whose path matches.
        MediaFile byPath = new MediaFile("", "/sdcard/v1.m4a", 0);
        db.load(byPath);
        assertEquals(1, byPath.getType());

        db.save(new Translation("v1", "t9"));
        Translation tr = new Translation("v1", null);
        db.load(tr);
        assertEquals("t9", tr.getTid());

        db.save(new Preference("sync", "{}"));
        Preference p = new Preference("sync", null);
        db.load(p);
        assertEquals("{}", p.getData());
        // A null data value still saves a row.
        db.save(new Preference("empty", null));
        assertEquals(1, db.query(new Preference("empty", null), null, null).size());
    }

    @Test
    public void loadAndQueryCloseTheirCursors() {
        LingoDatabase db = new LingoDatabase(ctx);
        VideoRecord v = video("a", "First", 1);
        db.save(v);
        List<Cursor> read = new ArrayList<>();
        // Borrows the saved video's table, values and query, but keeps every cursor that readFrom
        // is handed; copy returns the record itself.
        Record keeps = new Record() {
            public android.support.v4.media.a getTable() { return v.getTable(); }
            public Record copy() { return this; }
            public void readFrom(Cursor c) { read.add(c); }
            public ContentValues toContentValues() { return v.toContentValues(); }
            public b0 getQuery() { return v.getQuery(); }
        };
        db.load(keeps);
        db.query(keeps, null, null);
        // One cursor was read by load and one by query, and both were closed once the calls
        // returned, so a record must not keep its cursor.
        assertEquals(2, read.size());
        for (Cursor c : read) assertTrue(c.isClosed());
    }

    @Test
    public void userCaptionWithoutCaptionsReadsBack() throws Exception {
        LingoDatabase db = new LingoDatabase(ctx);
        UserCaption uc = new UserCaption("v1", "en");
        uc.setModified(5);
        db.save(uc);
        UserCaption read = new UserCaption("v1", "en");
        db.load(read);
        // Captions that were never set read back as null, not as an empty array.
        assertNull(read.getCaptions());
        assertEquals(5, read.getModified());

        uc.setCaptions(new JSONArray("[{\"start\":1,\"end\":2,\"text\":\"x\"}]"));
        // Saving again with captions replaces the stored row, and reloading the same instance
        // picks them up.
        db.save(uc);
        db.load(read);
        assertEquals("x", read.getCaptions().getJSONObject(0).getString("text"));
    }

    @Test
    public void updateFromJsonTakesViewsOfANewRecord() throws Exception {
        LingoDatabase db = new LingoDatabase(ctx);
        VideoRecord v = new VideoRecord("en", "a");
        JSONObject json = new JSONObject("{\"views\":1000,\"subtitles\":\"en\"}");
        // A record with no stored row takes the JSON's 1000 views, and the call returns true.
        assertTrue(v.updateFromJson(db, json, false));
        assertEquals(1000, v.views);
        // Growth of 5 percent or less keeps the stored count.
        json.put("views", 1050).put("subtitles", "en");
        // 1050 is exactly 1000 plus 5 percent, the edge of that rule.
        v.updateFromJson(db, json, false);
        assertEquals(1000, v.views);
    }

    @Test
    public void upgradesAnOldDatabaseThroughEveryStep() {
        // An old scripts table at version 5, written to the file that LingoDatabase opens.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("lingo.db"), null);
        old.execSQL("CREATE TABLE scripts (id TEXT, lang TEXT, __v INT NOT NULL, captions TEXT, PRIMARY KEY(id, lang))");
        old.setVersion(5);
        old.close();

        // Opening it runs each upgrade step from 5 to 14; the saves and the readTime round trip
        // below need the tables and columns those steps add.
        LingoDatabase db = new LingoDatabase(ctx);
        db.save(video("a", "First", 1));
        db.save(new Translation("v1", "t1"));
        CaptionRecord cr = new CaptionRecord("v1", "en");
        cr.version = 1;
        cr.readTime = 7;
        db.save(cr);
        CaptionRecord read = new CaptionRecord("v1", "en");
        db.load(read);
        assertEquals(7, read.readTime);
        assertEquals(1, db.query(new VideoRecord("en", null), null, null).size());
    }

    @Test
    public void aFailedUpgradeStepKeepsTheOldVersion() {
        // A database at version 13 whose scripts table already has the current schema.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("lingo.db"), null);
        old.execSQL(ScriptsTable.CREATE_SQL); // already has rt, so the version 14 step fails
        old.setVersion(13);
        old.close();
        try {
            // The upgrade throws, so opening must fail.
            new LingoDatabase(ctx).getWritableDatabase();
            fail();
        } catch (Exception expected) {
        }
        old = SQLiteDatabase.openDatabase(ctx.getDatabasePath("lingo.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Android's open helper upgrades inside a transaction and sets the version only on
        // success, so the file stays at 13.
        assertEquals(13, old.getVersion());
        old.close();
    }
}
