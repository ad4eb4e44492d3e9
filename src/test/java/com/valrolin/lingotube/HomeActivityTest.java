/*
 * Drives HomeActivity under Robolectric against a local server, a real LingoDatabase and the
 * JavaScript bridge its WebView exposes as "home". open() writes base preferences, serves a remote
 * config and an English catalog, installs a database with one watched record, builds the activity
 * and waits for the bridge. Tests then call bridge methods as the page would, click menus and
 * tabs, and press dialogs. Started activities are read from the shadow's queue, and the main
 * looper is idled for set times so that delayed work after resume runs. Screens.clear runs after
 * each test.
 */
package com.valrolin.lingotube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrolin.data.LingoDatabase;
import com.valrolin.data.MediaFile;
import com.valrolin.data.Sentence;
import com.valrolin.data.VideoRecord;
import java.io.File;
import java.time.Duration;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * A catalog for English with one group and one entry. The catalog tests expect getCatalog to
     * return this entry merged with history, labels and saved sentences.
     */
    private static final String CATALOG = "{\"lang\":\"en\",\"groups\":{\"new\":\"New\"},\"contents\":{\"yt_s1\":{\"title\":\"From the server\",\"views\":5,\"subtitles\":\"en,ko\"}}}";
    /**
     * Kept so that tests can pause and resume Home to act out leaving and coming back.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity a;
    /**
     * The object Home registered on its WebView as the "home" JavaScript interface; tests call it
     * directly instead of running the page.
     */
    private HomeActivity.HomeBridge home;
    private LingoDatabase db;

    /**
     * Calling this again within a test builds a new activity, database object and bridge and
     * replaces the fields. The setup callback runs after the base keys, so it can override them.
     */
    private void open(Consumer<SharedPreferences.Editor> setup) throws Exception {
        App app = Screens.start(e -> {
            // Guides and the review flag start off, so no dialog covers the page unless a test
            // turns one on.
            e.clear().putString("foreignLang", "en").putString("nativeLang", "ko").putString("preset", "1")
                    .putBoolean("l.g.video", false).putBoolean("l.g.yt", false).putBoolean("l.nrv", false).putString("lingojs", "window.lingoApp={}");
            setup.accept(e);
        });
        // The remote config lists the foreign languages and sets crm.ask_review to 2, which a
        // later test relies on. The catalog reply is served under en.json, matching the foreign
        // language en.
        String base = Screens.serve("/rc.json", "{\"host\":\"$BASE\",\"flangs\":\"en,ja,ko\",\"crm.ask_review\":\"2\"}", "/cat/en.json", CATALOG);
        // Points the remote config lookup at the local server through a system property.
        System.setProperty("remoteconfig.url", base + "/rc.json");
        db = new LingoDatabase(app);
        // Made the shared instance so that Home and the test read and write the same database.
        LingoDatabase.instance = db;
        // yt_h1 with lastWatched 1000 is the single history entry the catalog tests expect.
        VideoRecord seen = new VideoRecord("en", "yt_h1");
        seen.title = "Seen before";
        seen.views = 1;
        seen.lastWatched = 1000;
        db.save(seen);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        a = controller.get();
        home = (HomeActivity.HomeBridge) shadowOf((WebView) a.findViewById(R.id.webview)).getJavascriptInterface("home");
        // Later bridge calls need the page side to be set up, so open() returns only once
        // isReadyToLoad is true.
        Screens.waitFor(() -> home.isReadyToLoad());
    }

    private String lastUrl(int id) { return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl(); }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        Screens.idle();
    }

    /**
     * Each call takes the next launch off the shadow's queue, so consecutive calls see launches in
     * the order they happened.
     */
    private Intent next() { return shadowOf(a).getNextStartedActivity(); }

    /**
     * Reads the stored English record with this id through db.load.
     */
    private VideoRecord record(String id) { VideoRecord r = new VideoRecord("en", id); db.load(r); return r; }

    @After
    public void clear() { Screens.clear(); }

    @Test
    public void theCatalogPageGetsTheServerCatalogHistoryAndLabels() throws Exception {
        open(e -> {});
        // Home loads the bundled index.html with an empty query string.
        assertEquals("file:///android_asset/index.html?", lastUrl(R.id.webview));
        // A second interface, named console, is registered beside home.
        assertNotNull(shadowOf((WebView) a.findViewById(R.id.webview)).getJavascriptInterface("console"));
        JSONObject cat = new JSONObject(home.getCatalog());
        assertEquals("From the server", cat.getJSONObject("contents").getJSONObject("yt_s1").getString("title"));
        // Home adds its own label for the watching group beside the server's groups.
        assertEquals("Continue watching", cat.getJSONObject("groups").getString("watching"));
        // History comes from the database, so yt_h1 appears with its stored title even though the
        // server catalog lacks it.
        assertEquals("yt_h1", cat.getJSONArray("history").getString(0));
        assertEquals("Seen before", cat.getJSONObject("contents").getJSONObject("yt_h1").getString("title"));
        assertEquals("Notebook", cat.getJSONObject("titles").getString("notebook"));
        // A successful reply is cached in the catalog preference.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getString("catalog", "").contains("From the server"));
    }

    @Test
    public void aReplyThatIsNotJsonIsNotKeptAndTheBundledCatalogServes() throws Exception {
        open(e -> {});
        // Replaces the catalog reply with HTML, so parsing it as JSON fails.
        Screens.server.serve("/cat/en.json", "<html>Server error</html>");
        // getCatalog still returns a catalog with contents, and the failed reply is never written
        // to the preference.
        assertTrue(new JSONObject(home.getCatalog()).has("contents"));
        assertNull(PreferenceManager.getDefaultSharedPreferences(a).getString("catalog", null));
    }

    @Test
    public void openingAnEntryStartsThePlayerOrAsksForTheSavedCopy() throws Exception {
        open(e -> {});
        home.getCatalog();
        // With no saved copy, loading an entry starts PlayerActivity with the page address as
        // shared text.
        home.load("https://m.youtube.com/watch?v=s1", "yt_s1");
        Intent online = next();
        assertEquals(PlayerActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("lingo.from.home", online.getAction());
        assertEquals("https://m.youtube.com/watch?v=s1", online.getStringExtra(Intent.EXTRA_TEXT));

        // A file in app storage, registered as the saved copy of yt_s1, makes the next load ask
        // which one to play.
        File saved = new File(a.getFilesDir(), "s1 copy.mp4");
        assertTrue(saved.createNewFile());
        db.save(new MediaFile("yt_s1", saved.getPath(), 0));
        // Watched before, up to 33 s: Home learns it when the user comes back.
        controller.pause();
        VideoRecord watched = record("yt_s1");
        watched.position = 33;
        db.save(watched);
        controller.resume();
        // Idling 800 ms lets the work Home runs after resume finish before the next load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        home.load("https://m.youtube.com/watch?v=s1", "yt_s1");
        AlertDialog ask = Screens.dialog();
        // The positive button chooses the saved copy.
        press(ask, DialogInterface.BUTTON_POSITIVE);
        Intent local = next();
        // The copy opens as a file URI that carries the start time t=33s, taken from the stored
        // position, and the oid of the catalog entry.
        assertEquals("file://" + saved.getPath() + "?t=33s&oid=yt_s1", local.getDataString());
        assertEquals("video/*", local.getType());
        // The player plays the copy as the video itself, from where it stopped (its first-use guides, which pause, left out).
        AppConfig.playerGuideStep = -1;
        AppConfig.fullScreenGuide = AppConfig.translationWarning = false;
        // The intent alone must identify the video: the player reports id yt_s1, which it can only
        // have taken from oid.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, local).setup().get();
        Screens.idle();
        WebView view = player.findViewById(R.id.webview);
        assertEquals("file://" + saved.getPath(), shadowOf(view).getLastLoadedUrl());
        assertEquals("yt_s1", player.getCurrentVideo().id);
        // Acts out the page starting and the host becoming ready; only then does the player send
        // the seek to 33 seconds.
        shadowOf(view).getWebViewClient().onPageStarted(view, "file://" + saved.getPath(), null);
        player.host.setReady(true);
        Screens.idle();
        assertEquals("javascript:{videoNode.setCurr(33)}", shadowOf(view).getLastLoadedUrl());

        // Settings: "Always the saved copy" opens the stored file without asking.
        shadowOf(a).clickMenuItem(R.id.action_settings);
        // The menu click queued a SettingsActivity intent. Building from it gives the real
        // settings screen whose preference Home reads.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next()).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.setting_fragment);
        ((ListPreference) fragment.findPreference("useLocalFile")).setValue("0");
        // No dialog appears this time: the next launch is already the file URI.
        home.load("https://m.youtube.com/watch?v=s1", "yt_s1");
        assertEquals("file://" + saved.getPath() + "?t=33s&oid=yt_s1", next().getDataString());
    }

    @Test
    public void favouriteRemoveHistoryPagingAndSentencesChangeTheDatabase() throws Exception {
        open(e -> {});
        // Twelve records with lastWatched 2001 to 2012 give more than one page of history.
        for (int i = 1; i <= 12; i++) {
            VideoRecord r = new VideoRecord("en", "yt_p" + i);
            r.title = "Page " + i;
            r.lastWatched = 2000 + i;
            db.save(r);
        }
        home.getCatalog();

        // The bookmark value goes straight into the stored record.
        home.setFavorite("yt_s1", 5);
        assertEquals(5, record("yt_s1").bookmark);
        // Removing an entry from history zeroes its lastWatched rather than deleting the record.
        home.remove("history", "yt_h1");
        assertEquals(0, record("yt_h1").lastWatched);

        // The argument is an exclusive upper bound on lastWatched, and a page holds ten entries,
        // newest first. 3000 gives yt_p12 down to yt_p3, and 2003 leaves only yt_p2 and yt_p1.
        // yt_h1, now at 0, is in neither page.
        JSONArray page = new JSONObject(home.getHistoryList(3000)).getJSONArray("history");
        assertEquals(10, page.length());
        assertEquals("yt_p12", page.getString(0));
        assertEquals(2, new JSONObject(home.getHistoryList(2003)).getJSONArray("history").length());

        Sentence saved = new Sentence("en", "ko", "yt_h1", 3);
        saved.setCaption("Hello there");
        db.save(saved);
        // Reopening Home builds a catalog that now lists the saved sentence.
        open(e -> {});
        // The Notebook's remove button calls the bridge with the fields of the sentence that index.html names.
        JSONObject s = new JSONObject(home.getCatalog()).getJSONArray("sentences").getJSONObject(0);
        String html = new String(a.getAssets().open("index.html").readAllBytes(), "UTF-8");
        // Captures the three field names index.html passes to removeSentence, so the test follows
        // whatever fields the page uses.
        Matcher call = Pattern.compile("home\\.removeSentence\\(s\\.(\\w+), s\\.(\\w+), s\\.(\\w+)\\)").matcher(html);
        assertTrue(call.find());
        // The first two fields are passed as strings and the third as an int, matching the
        // bridge's parameters; afterwards no English to Korean sentence is left.
        home.removeSentence(s.getString(call.group(1)), s.getString(call.group(2)), s.optInt(call.group(3)));
        assertEquals(0, db.query(new Sentence("en", "ko"), "", null).size());
        open(e -> {});
        // The removal also shows in a newly built catalog.
        assertEquals(0, new JSONObject(home.getCatalog()).getJSONArray("sentences").length());
    }

    @Test
    public void theBottomTabsSwitchPagesTitlesAndAskForStorage() throws Exception {
        open(e -> {});
        BottomNavigationView nav = a.findViewById(R.id.navView);
        // Selecting My runs show('my') in the same page and changes the title.
        nav.setSelectedItemId(R.id.navigation_my);
        assertEquals("javascript:show('my')", lastUrl(R.id.webview));
        assertEquals("My library", a.getTitle().toString());
        assertEquals(R.id.navigation_my, nav.getSelectedItemId());

        // The Files tab swaps the WebView for the fragment container and requests the storage
        // permissions, the first of them being checked.
        nav.setSelectedItemId(R.id.navigation_local);
        assertEquals(View.GONE, a.findViewById(R.id.webview).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragmentContainer).getVisibility());
        assertEquals("Files", a.getTitle().toString());
        assertEquals(AppConfig.storagePermissions[0], shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        // Going back to Home shows the catalog view and makes the WebView visible again.
        nav.setSelectedItemId(R.id.navigation_home);
        assertEquals("javascript:show('catalog')", lastUrl(R.id.webview));
        assertEquals(View.VISIBLE, a.findViewById(R.id.webview).getVisibility());
        assertEquals("Home", a.getTitle().toString());
    }

    /** A text selection's action mode, with a real menu. */
    private static final class Selection extends ActionMode {
        /**
         * Backed by a PopupMenu, so Home can add real items and the test can read them.
         */
        final Menu menu;
        /**
         * Set by finish, so the test can see that Back ended the selection.
         */
        boolean finished;
        Selection(View anchor) { menu = new PopupMenu(anchor.getContext(), anchor).getMenu(); }
        @Override public void setTitle(CharSequence t) {}
        @Override public void setTitle(int t) {}
        @Override public void setSubtitle(CharSequence s) {}
        @Override public void setSubtitle(int s) {}
        @Override public void setCustomView(View v) {}
        @Override public void invalidate() {}
        @Override public void finish() { finished = true; }
        @Override public Menu getMenu() { return menu; }
        @Override public CharSequence getTitle() { return null; }
        @Override public CharSequence getSubtitle() { return null; }
        @Override public View getCustomView() { return null; }
        @Override public MenuInflater getMenuInflater() { return null; }
    }

    @Test
    public void theDictionaryPanelLooksUpTheSelectionAndCloses() throws Exception {
        open(e -> e.putBoolean("dicview", false));
        Selection mode = new Selection(a.findViewById(R.id.webview));
        // Starting the mode makes Home put its Dictionary item first in the menu.
        a.onActionModeStarted(mode);
        assertEquals("Dictionary", mode.menu.getItem(0).getTitle().toString());
        // The page hands the selected text to the callback the menu item asked for.
        new SelectionCallback(a.mDicViewManager).onReceiveValue("\"ice cream\"");
        // The lookup reaches the panel through the main looper, so the looper is idled before
        // checking.
        Screens.idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.diclayout).getVisibility());
        // The JSON-quoted value is unquoted, and its space becomes a plus in the lookup address.
        assertEquals("https://dict.example/en/ko/ice+cream", lastUrl(R.id.dicview));

        // Closing hides the panel once the looper has run for 500 ms, and blanks its WebView.
        a.findViewById(R.id.dicclose).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, a.findViewById(R.id.diclayout).getVisibility());
        assertEquals("about:blank", lastUrl(R.id.dicview));

        // Back closes the selection first, then the panel.
        new SelectionCallback(a.mDicViewManager).onReceiveValue("\"tree\"");
        Screens.idle();
        // The first Back only finishes the selection's mode. Home is then told the mode ended, as
        // the framework would do.
        a.onBackPressed();
        assertTrue(mode.finished);
        a.onActionModeFinished(mode);
        assertEquals(View.VISIBLE, a.findViewById(R.id.diclayout).getVisibility());
        // The second Back closes the panel.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, a.findViewById(R.id.diclayout).getVisibility());
    }

    @Test
    public void theMenuOpensSettingsOrYouTubeAndBackAsksBeforeExit() throws Exception {
        open(e -> {});
        shadowOf(a).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), next().getComponent().getClassName());
        // The YouTube item starts an activity with the mobile YouTube address as shared text.
        shadowOf(a).clickMenuItem(R.id.action_youtube);
        assertEquals("https://m.youtube.com", next().getStringExtra(Intent.EXTRA_TEXT));

        // Back on Home asks before leaving instead of finishing.
        a.onBackPressed();
        AlertDialog exit = Screens.dialog();
        assertEquals(a.getString(R.string.do_you_really_want_to_exit), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        press(exit, DialogInterface.BUTTON_POSITIVE);
        // Finishing follows the press through the looper, so the test waits for it.
        Screens.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theUpgradeTutorialTourAndReviewPromptsShowInTurn() throws Exception {
        // An update.vercode above AppConfig.vercode triggers the upgrade prompt. l.g.video and a
        // tutorial address set up the tutorial prompt that follows it.
        open(e -> e.putInt("update.vercode", 999999).putBoolean("l.g.video", true).putString("tutorial", "https://m.youtube.com/watch?v=tutorial"));
        AlertDialog upgrade = Screens.dialog();
        assertEquals(a.getString(R.string.upgrade_lingotube), ((TextView) upgrade.findViewById(android.R.id.message)).getText().toString());
        // Declining the upgrade lets the tutorial prompt show next.
        press(upgrade, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog tutorial = Screens.dialog();
        assertEquals(a.getString(R.string.watch_tutorial), ((TextView) tutorial.findViewById(android.R.id.message)).getText().toString());
        // Accepting starts the tutorial video as shared text.
        press(tutorial, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://m.youtube.com/watch?v=tutorial", next().getStringExtra(Intent.EXTRA_TEXT));

        // With l.g.yt on, Home clears the flag within 800 ms of opening.
        open(e -> e.putBoolean("l.g.yt", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(a).getBoolean("l.g.yt", true));

        // 5 plays in l.ptm exceed crm.ask_review 3, and with l.nrv on the review prompt appears
        // within 1100 ms.
        open(e -> e.putBoolean("l.nrv", true).putInt("l.ptm", 5).putInt("crm.ask_review", 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AlertDialog review = Screens.dialog();
        assertEquals(a.getString(R.string.ask_review), ((TextView) review.findViewById(android.R.id.message)).getText().toString());
        // Accepting opens the app's store page and turns l.nrv off.
        press(review, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.valrolin.lingotube", next().getDataString());
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(a).getBoolean("l.nrv", true));
    }

    @Test
    public void theReviewPromptComesOnceMoreMediaThanTheRemoteSettingAskedForWerePlayedAndLaterStartsAgain() throws Exception {
        open(e -> e.putBoolean("l.nrv", true));
        // The next start reads the remote setting (2) that this one stored.
        Screens.start(e -> {});
        // A new Home for the restarted app. Idling lets any start-up work finish before Home goes
        // to the background.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        a = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Pausing puts Home in the background while the players run.
        controller.pause();
        PlayerActivity web = Robolectric.buildActivity(PlayerActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://m.youtube.com/watch?v=r1")).setup().get();
        // Two video infos in one YouTube player count as two plays, and the local file below
        // counts as a third: one more than the remote value of 2.
        web.host.setVideoInfo("{\"id\":\"yt_r1\",\"title\":\"One\"}");
        web.host.setVideoInfo("{\"id\":\"yt_r2\",\"title\":\"Two\"}");
        Robolectric.buildActivity(PlayerActivity.class, new Intent(Intent.ACTION_VIEW).setDataAndType(
                android.net.Uri.parse("file:///sdcard/Movies/clip.mp4"), "video/*")).setup();
        Screens.idle();
        // Back on Home, the count is now past the threshold, so the review prompt shows.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AlertDialog review = Screens.dialog();
        assertEquals(a.getString(R.string.ask_review), ((TextView) review.findViewById(android.R.id.message)).getText().toString());
        // Declining resets the play count l.ptm to 0.
        press(review, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(a).getInt("l.ptm", -1));
        controller.pause();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After another pause and resume, the last dialog is still the declined one and is hidden,
        // so no new prompt appears while the count starts again from zero.
        assertTrue(Screens.dialog() == review && !review.isShowing());
    }

    @Test
    public void anOldWebViewAsksForAnUpdateAndClosesHome() throws Exception {
        open(e -> {});
        // A user agent reporting Chrome 49 counts as an old WebView. The callback is a Kotlin
        // function, so it returns Unit.
        AppConfig.checkChromeVersion(a, "Mozilla/5.0 (Linux; Android 9) Chrome/49.0.2623.105 Mobile", () -> kotlin.Unit.INSTANCE);
        AlertDialog update = Screens.dialog();
        assertEquals(a.getString(R.string.on_webview_upgrade), ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        // Accepting opens the store page of the system WebView and finishes Home.
        press(update, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.google.android.webview", next().getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backFromThePlayerThePageGetsTheChangesAndALanguageChangeRestartsHome() throws Exception {
        open(e -> {});
        home.getCatalog();
        Screens.idle();
        // Changes saved while Home is paused act as what the player stores.
        controller.pause();
        VideoRecord played = record("yt_s1");
        played.position = 42;
        played.lastWatched = 5000;
        db.save(played);
        controller.resume();
        // After resume, Home calls refresh() in the page, and getUpdateData carries the new
        // position 42 as the entry's pos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("javascript:refresh()", lastUrl(R.id.webview));
        assertEquals(42, new JSONObject(home.getUpdateData()).getJSONObject("contents").getJSONObject("yt_s1").getInt("pos"));

        controller.pause();
        // With languageChanged set, resuming finishes Home and starts a new HomeActivity.
        AppConfig.languageChanged = true;
        controller.resume();
        assertTrue(a.isFinishing());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }
}
