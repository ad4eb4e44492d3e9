/*
 * Robolectric tests that drive PlayerActivity through its intents, the shadow of its WebView and
 * the host object the page calls, then check what the activity loads into the WebView, writes to
 * prefs and the database, and posts to a local LingoServer. setUp replaces the shared Prefs and
 * LingoDatabase instances and resets AppConfig, so each test starts with both languages set, no
 * guide or warning, and a page script already cached. Tests that need something else change those
 * fields before they open the player. The helpers open the activity, replay page-load callbacks,
 * mark the page ready with a video, and run the main looper. waitFor covers work the activity
 * finishes on other threads and then posts back.
 */
package com.valrolin.lingotube

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.appbar.AppBarLayout
import com.valrolin.data.LingoDatabase
import com.valrolin.data.MediaFile
import com.valrolin.data.Sentence
import com.valrolin.data.Translation
import com.valrolin.data.VideoRecord
import com.valrolin.lingotube.jsbridge.JsLogBridge
import com.valrolin.server.LingoServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.time.Duration

/** The player, the page's side driven through its bridge, LingoHost. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The default shared preferences: tests seed them before launch and read them back after the
     * activity has written to them.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * The cached page script. Its exact text matters because opensALinkAndInjectsThePageScript
     * expects it wrapped in an if(!window.lingoApp) guard.
     */
    private val js = "window.lingoApp={}"
    /**
     * Set by launch and always pointing at the most recently launched activity; the pause and
     * resume tests drive lifecycle through it.
     */
    private lateinit var controller: ActivityController<PlayerActivity>

    @Before fun setUp() {
        // The shared instances outlive a test's application; each test gets its own.
        com.valrolin.common.Prefs.instance = com.valrolin.common.Prefs(prefs)
        LingoDatabase.instance = LingoDatabase(app)
        // With both languages set the player opens normally;
        // withoutALanguageWelcomeOpensAndComesBack clears foreignLang to reach the welcome path
        // instead.
        AppConfig.foreignLang = "en"
        AppConfig.nativeLang = "ko"
        // No guide and no warning unless a test asks for one.
        AppConfig.playerGuideStep = -1
        AppConfig.fullScreenGuide = false
        AppConfig.translationWarning = false
        // A custom preset whose modes are the spinners' first entries: opening the player selects nothing new.
        AppConfig.preset = 4
        AppConfig.modeOnPlaying = 0
        AppConfig.modeOnPaused = 0
        // With the script already in prefs the player needs no network fetch; the fetch tests
        // remove this key first. commit writes synchronously, so the value is there before the
        // activity starts.
        prefs.edit().putString("lingojs", js).commit()
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due. With 0 it runs only
     * tasks that are already due, so delayed work such as the menu auto-hide or the guide timer
     * needs an explicit duration.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the UI thread until the condition holds, for work the player does on its own threads. */
    private fun waitFor(what: () -> Boolean) {
        // Gives background work ten seconds. Each pass sleeps 20 ms so other threads can progress,
        // then runs what they posted to the main thread, and it fails the test once the deadline
        // passes.
        val end = System.currentTimeMillis() + 10000
        while (!what()) { assertTrue("timed out", System.currentTimeMillis() < end); Thread.sleep(20); idle() }
    }

    private fun launch(intent: Intent): PlayerActivity {
        // setClass points an intent with any action at PlayerActivity. setup() takes the activity
        // through create, start and resume and makes it visible, and the idle that follows runs
        // the work it posted.
        controller = Robolectric.buildActivity(PlayerActivity::class.java, intent.setClass(app, PlayerActivity::class.java)).setup()
        idle()
        return controller.get()
    }

    /**
     * Opens a URL the way a link or share does: ACTION_VIEW with a text/plain type, with the same
     * URL repeated in EXTRA_TEXT.
     */
    private fun open(url: String) = launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "text/plain").putExtra(Intent.EXTRA_TEXT, url))

    private fun web(a: PlayerActivity): ShadowWebView = shadowOf(a.findViewById<WebView>(R.id.webview))

    /** The WebView's page-load callbacks, as a real WebView makes them (the shadow's own would also follow javascript: loads). */
    private fun pageLoaded(a: PlayerActivity) {
        val view = a.findViewById<WebView>(R.id.webview)
        // The callbacks replay the URL that was loaded last, so call this right after the load
        // whose completion the test means to simulate.
        val url = web(a).lastLoadedUrl
        web(a).webViewClient.onPageStarted(view, url, null)
        web(a).webViewClient.onPageFinished(view, url)
    }

    /** The page reports a ready video page and its video. */
    private fun ready(a: PlayerActivity, id: String = "yt_abc") {
        // Ready comes first and video info second, the order the page uses. The idle that follows
        // lets the activity's main-thread updates run before the caller asserts.
        a.host.setReady(true)
        // The id carries a prefix before the page's v parameter, so yt_abc pairs with watch?v=abc.
        // The play-count test expects the analytics event to hold only the bare abc.
        a.host.setVideoInfo("""{"id":"$id","title":"Talk","duration":300}""")
        idle()
    }

    /**
     * Each call builds a new VideoRecord and loads it from the database, so assertions see what
     * the activity stored, not an object held over from an earlier step.
     */
    private fun record(id: String) = VideoRecord("en", id).also { LingoDatabase.instance!!.load(it) }

    private fun withServer(block: (LingoServer) -> Unit) {
        val server = LingoServer()
        // The server is stopped even when the block throws, so a failing assertion does not leave
        // it running into the next test.
        try { block(server) } finally { server.stop() }
    }

    /**
     * Casts without checking the type, so call it only after an AlertDialog has been shown.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * down is the gesture's start time and time is this event's own time, both in ms. All events
     * of one gesture share the same down value.
     */
    private fun touch(a: PlayerActivity, action: Int, x: Float, y: Float, down: Long, time: Long) =
        a.findViewById<WebView>(R.id.webview).dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0))

    @Test fun opensALinkAndInjectsThePageScript() {
        // lingoparams holds flags separated by a bar. fs turns fullScreenParam on, and the oid
        // parameter becomes ownerId.
        val url = "https://m.youtube.com/watch?v=abc&oid=yt_abc&lingoparams=fs|af"
        val a = open(url)
        assertEquals(url, web(a).lastLoadedUrl)
        assertEquals("yt_abc", a.ownerId)
        assertTrue(a.fullScreenParam)
        pageLoaded(a)
        idle()
        // After the page finishes loading, the cached script is loaded as a javascript: URL. The
        // guard keeps a page that already defines lingoApp from running it a second time.
        assertEquals("javascript:if(!window.lingoApp){$js}", web(a).lastLoadedUrl)
    }

    @Test fun opensTheLinkInSharedText() {
        // Only the link is taken from the shared text: it ends at the space that follows it.
        val a = launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look: https://youtu.be/xyz nice"))
        assertEquals("https://youtu.be/xyz", web(a).lastLoadedUrl)
    }

    @Test fun fetchesThePageScriptOnceAndKeepsIt() {
        prefs.edit().remove("lingojs").commit()
        withServer { server ->
            server.serve("/xp/js", "window.lingoApp={v:2}")
            AppConfig.baseUrl = server.url()
            val a = open("https://m.youtube.com/")
            // The page URL loads only once the script has arrived, so waiting for that URL also
            // waits for the fetch to finish.
            waitFor { web(a).lastLoadedUrl == "https://m.youtube.com/" }
            // trim allows for whitespace around the stored script.
            assertEquals("window.lingoApp={v:2}", prefs.getString("lingojs", null)?.trim())
            val b = open("https://m.youtube.com/feed")
            assertEquals("https://m.youtube.com/feed", web(b).lastLoadedUrl)
            // The second player finds the script in prefs, so the server has still seen exactly
            // one request.
            assertEquals(1, server.requests("/xp/js").size)
        }
    }

    @Test fun aFailedScriptFetchShowsTheNetworkDialogAndCloses() {
        prefs.edit().remove("lingojs").commit()
        // Nothing answers at this local address, so the script fetch fails.
        AppConfig.baseUrl = "http://127.0.0.1:1"
        val a = open("https://m.youtube.com/")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The negative button of the network dialog closes the player.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(a.isFinishing)
    }

    @Test fun withoutALanguageWelcomeOpensAndComesBack() {
        // An empty string counts as no foreign language chosen.
        AppConfig.foreignLang = ""
        val a = open("https://m.youtube.com/")
        val next = shadowOf(a).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        // The player passes source 1; getIntExtra would return 0 if the extra were missing.
        assertEquals(1, next.getIntExtra("source", 0))
        assertTrue(a.isFinishing)
    }

    @Test fun browsesWithTheUrlFieldAndHistoryButtons() {
        val a = open("https://m.youtube.com/")
        val field = a.findViewById<EditText>(R.id.urlText)
        field.requestFocus()
        // The back button stays hidden while the address field has focus.
        assertEquals(View.GONE, a.findViewById<View>(R.id.backButton).visibility)
        field.setText("example.test/page")
        field.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("http://example.test/page", web(a).lastLoadedUrl)
        // Focus leaves the field (the window's own focus search differs under Robolectric).
        field.onFocusChangeListener.onFocusChange(field, false)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.backButton).visibility)
        // The shadow reports no history until canGoBack is set. It is set before the page-finished
        // callback, which is where the button's enabled state is checked.
        web(a).setCanGoBack(true)
        pageLoaded(a)
        idle()
        assertTrue(a.findViewById<View>(R.id.backButton).isEnabled)
        a.findViewById<View>(R.id.backButton).performClick()
        // goBackInvocations counts calls on the shadow, which proves the click reached
        // WebView.goBack.
        assertEquals(1, web(a).goBackInvocations)
    }

    @Test fun toolbarFollowsThePageAndTheFavoriteButtonTogglesTheBookmark() {
        val a = open("https://m.youtube.com/watch?v=abc")
        pageLoaded(a)
        idle()
        val bar = a.findViewById<View>(R.id.urlbar).layoutParams as AppBarLayout.LayoutParams
        // Before a video is ready, the address bar has scroll flags and scrolls away with the
        // page.
        assertTrue(bar.scrollFlags != 0)
        assertEquals(View.GONE, a.findViewById<View>(R.id.toolbar).visibility)
        ready(a)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.toolbar).visibility)
        // A ready video pins the bar, which then has no scroll flags, and shows the player toolbar
        // instead.
        assertEquals(0, bar.scrollFlags)
        val favorite = a.findViewById<ImageButton>(R.id.favoriteButton)
        favorite.performClick()
        idle()
        // While bookmarked, the record's bookmark field holds a positive value and the button is
        // tinted. Clearing sets the field to 0 and removes the tint.
        assertTrue(record("yt_abc").bookmark > 0)
        assertNotNull(favorite.colorFilter)
        favorite.performClick()
        idle()
        assertEquals(0L, record("yt_abc").bookmark)
        assertNull(favorite.colorFilter)
    }

    @Test fun fullScreenSwitchesTheSystemUiModeAndResetsBrightness() {
        val a = open("https://m.youtube.com/watch?v=abc")
        ready(a)
        val decor = a.window.decorView
        // Playing in full screen also hides the navigation bar; pausing leaves only the fullscreen
        // flag set.
        a.host.onPlayState(true)
        a.host.setFullScreen(true)
        idle()
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0)
        assertEquals(View.GONE, a.findViewById<View>(R.id.toolbar).visibility)
        a.host.onPlayState(false)
        idle()
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.systemUiVisibility)
        // This stands in for brightness a gesture has set. Leaving full screen puts
        // screenBrightness back to -1, which means follow the system setting.
        a.window.attributes = a.window.attributes.apply { screenBrightness = 0.3f }
        a.host.setFullScreen(false)
        idle()
        assertEquals(0, decor.systemUiVisibility)
        assertEquals(-1f, a.window.attributes.screenBrightness)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.toolbar).visibility)
    }

    @Test fun captionModesPresetsSettingsAndTheOptionMenu() {
        val a = open("https://m.youtube.com/watch?v=abc")
        ready(a)
        a.findViewById<View>(R.id.toolbarMenu).performClick()
        idle()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.optionmenu).visibility)
        val presets = a.findViewById<AppCompatSpinner>(R.id.spinnerPresets)
        val playing = a.findViewById<AppCompatSpinner>(R.id.spinnerOnPlaying)
        // The listener is called directly with the same position so the selection takes effect
        // now, followed by an idle for the UI work it triggers.
        fun select(spinner: AppCompatSpinner, position: Int) {
            spinner.setSelection(position)
            spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, position.toLong())
            idle()
        }
        // Preset 1 is stored as the string "1" and disables the on-playing spinner.
        select(presets, 1)
        assertEquals("1", prefs.getString("preset", null))
        assertTrue(!playing.isEnabled)
        // Preset 4 is the custom preset, and selecting it enables the spinner again.
        select(presets, 4)
        assertTrue(playing.isEnabled)
        select(playing, 2)
        assertEquals("2", prefs.getString("modeOnPlaying", null))
        // A changed mode is passed to the page as an assignment to lingoApp.config inside a
        // javascript: URL.
        assertTrue(web(a).lastLoadedUrl.contains("lingoApp.config.modeOnPlaying=2"))
        a.findViewById<Switch>(R.id.switchSentence).isChecked = true
        assertEquals("javascript:lingoApp.sentencify(true)", web(a).lastLoadedUrl)
        // The page sends settings as strings. Speed 75 appears as 75% in the toolbar, edit_mode
        // true turns editMode on, and show_script true enables the caption-mode button.
        a.host.setSetting("speed", "75")
        a.host.setSetting("edit_mode", "true")
        a.host.setSetting("show_script", "true")
        idle()
        assertEquals("75%", a.findViewById<TextView>(R.id.toolbarSpeed).text.toString())
        assertTrue(a.editMode)
        assertTrue(a.findViewById<View>(R.id.toolbarCaptionMode).isEnabled)
        // Once the option menu loses focus it hides after a delay, which the one-second idle lets
        // pass.
        a.findViewById<View>(R.id.optionmenu).clearFocus()
        idle(1000)
        assertEquals(View.GONE, a.findViewById<View>(R.id.optionmenu).visibility)
    }

    @Test fun savesThePositionResumesItAndTellsThePageItLeft() {
        val a = open("https://m.youtube.com/watch?v=abc")
        ready(a)
        assertEquals("yt_abc", a.currentVideo!!.id)
        // The page reports 120 and the record stores 123; reopening the same video seeks to that
        // stored 123.
        a.host.savePosition(120)
        assertEquals(123, record("yt_abc").position)
        // Pausing the activity tells the page that it has gone to the background.
        controller.pause()
        idle()
        assertEquals("javascript:{lingoApp.onbackground()}", web(a).lastLoadedUrl)
        val b = open("https://m.youtube.com/watch?v=abc")
        ready(b)
        assertEquals("javascript:videoNode.currentTime=123", web(b).lastLoadedUrl)
    }

    @Test fun aStartedVideoIsCountedAndItsPlayLogPosted() = withServer { server ->
        AppConfig.playLogEnabled = true
        AppConfig.playLogUrl = server.url() + "/plog"
        val a = open("https://m.youtube.com/watch?v=abc")
        ready(a)
        // The select_content event names the bare video id abc under the YOUTUBE key.
        val event = a.tracker.analytics.events.last { it.key == "select_content" }
        assertEquals("abc", event.value.getString("YOUTUBE"))
        // Ten minutes of looper time lets the play log go out. Its body is a JSON array whose
        // entry holds the id and a view count, here 1 for one start.
        idle(600_000)
        val log = org.json.JSONArray(server.requests("/plog").single().body).getJSONObject(0)
        assertEquals("yt_abc 1", "${log.getString("id")} ${log.getInt("views")}")
    }

    @Test fun pageAlertsShowAsSnackbarAndTheConsoleGoesToTheLog() {
        val a = open("https://m.youtube.com/")
        // The page's console object is bound to a JsLogBridge.
        assertTrue(web(a).getJavascriptInterface("console") is JsLogBridge)
        // The receiver ignores the result. onJsAlert has to return true to show that it handled
        // the alert itself.
        val result = JsResult(object : JsResult.ResultReceiver { override fun onJsResultComplete(r: JsResult) {} })
        assertTrue(web(a).webChromeClient.onJsAlert(a.findViewById(R.id.webview), "https://m.youtube.com/", "hello", result))
        idle()
        val text = a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Alert from WebView: hello", text.text.toString())
    }

    @Test fun holdAndSwipeChangesVolumeAndBrightnessAndDoubleTapTogglesPlay() {
        val a = open("https://m.youtube.com/watch?v=abc")
        ready(a)
        val audio = a.host.audioManager
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 2, 0)
        // A touch past contentWidth lands on the right edge, which controls volume. Later, x = 5
        // near the left edge controls brightness.
        val right = a.contentWidth + 10f
        touch(a, MotionEvent.ACTION_DOWN, right, 300f, 0, 0)
        // Holding still for 400 ms of looper time turns the touch into a slider gesture and shows
        // the slider.
        idle(400)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.sliderLayout).visibility)
        // Moving up by 100 px raises the volume above its starting value of 2.
        touch(a, MotionEvent.ACTION_MOVE, right, 200f, 0, 500)
        assertTrue(audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) > 2)
        touch(a, MotionEvent.ACTION_UP, right, 200f, 0, 600)
        assertEquals(View.GONE, a.findViewById<View>(R.id.sliderLayout).visibility)

        // System brightness starts at 128 on the 0 to 255 scale, about 0.5, so a 200 px upward
        // swipe has to push the window's brightness past 0.5.
        Settings.System.putInt(a.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        touch(a, MotionEvent.ACTION_DOWN, 5f, 300f, 1000, 1000)
        idle(400)
        touch(a, MotionEvent.ACTION_MOVE, 5f, 100f, 1000, 1500)
        assertTrue(a.window.attributes.screenBrightness > 0.5f)
        touch(a, MotionEvent.ACTION_UP, 5f, 100f, 1000, 1600)

        val middle = a.resources.displayMetrics.widthPixels / 2f
        // Two short taps in the middle whose down times are 200 ms apart form a double tap, which
        // toggles play on the page.
        touch(a, MotionEvent.ACTION_DOWN, middle, 300f, 2000, 2000)
        touch(a, MotionEvent.ACTION_UP, middle, 300f, 2000, 2050)
        touch(a, MotionEvent.ACTION_DOWN, middle, 300f, 2200, 2200)
        touch(a, MotionEvent.ACTION_UP, middle, 300f, 2200, 2250)
        idle()
        assertEquals("javascript:{videoNode.paused?videoNode.play():videoNode.pause()}", web(a).lastLoadedUrl)
    }

    @Test fun selectedTextOpensTheDictionaryPanel() {
        val a = open("https://m.youtube.com/watch?v=abc")
        val menu = MenuBuilder(a)
        // A minimal ActionMode whose menu is a real MenuBuilder, so the test can look up the items
        // the activity adds to it.
        val mode = object : ActionMode() {
            override fun setTitle(title: CharSequence?) {}
            override fun setTitle(resId: Int) {}
            override fun setSubtitle(subtitle: CharSequence?) {}
            override fun setSubtitle(resId: Int) {}
            override fun setCustomView(view: View?) {}
            override fun invalidate() {}
            override fun finish() {}
            override fun getMenu(): Menu = menu
            override fun getTitle(): CharSequence? = null
            override fun getSubtitle(): CharSequence? = null
            override fun getCustomView(): View? = null
            override fun getMenuInflater() = MenuInflater(a)
        }
        a.onActionModeStarted(mode)
        // The activity adds an item with id 100 to the selection menu.
        assertNotNull(menu.findItem(100))
        // The selection is read with evaluateJavascript. Its callback receives the selected text
        // as a JSON string literal, with the quotes included.
        web(a).lastEvaluatedJavascriptCallback.onReceiveValue("\"apple\"")
        idle()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.diclayout).visibility)
        assertTrue(shadowOf(a.findViewById<WebView>(R.id.dicview)).lastLoadedUrl.contains("apple"))
    }

    @Test fun bookmarksOrSharesACaption() = withServer { server ->
        // Sentence logging on: both go to the content log; a share is also reported to /yt/info.
        AppConfig.sentenceLogEnabled = true
        AppConfig.contentLogUrl = server.url() + "/clog"
        AppConfig.baseUrl = server.url()
        val a = open("https://m.youtube.com/watch?v=abc")
        ready(a)
        // Bookmarking asks for confirmation. The positive button saves a Sentence keyed by both
        // languages, the video and caption position 3.
        a.host.bookmarkCaption(3, "Hello there", "안녕")
        idle()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val saved = Sentence("en", "ko", "yt_abc", 3).also { LingoDatabase.instance!!.load(it) }
        assertEquals("Hello there", saved.caption)
        assertEquals("안녕", saved.trans)
        // The content log is posted off the main thread, so the test waits for it. The entry names
        // the video and position and is marked saved.
        waitFor { server.requests("/clog").isNotEmpty() }
        val logged = org.json.JSONObject(server.requests("/clog").single().body)
        assertEquals("yt_abc 3 true", "${logged.getString("id")} ${logged.getInt("pos")} ${logged.getBoolean("saved")}")

        // The last argument, 42, is a time in seconds. The link carries t=42s together with
        // ltst=4, the caption position, and the start-time box is ticked.
        a.host.shareCaption(4, "See you", "또 봐", 42)
        idle()
        val dialog = latestDialog()
        assertTrue(dialog.findViewById<CheckBox>(R.id.captionStartTime)!!.isChecked)
        assertTrue(dialog.findViewById<TextView>(R.id.captionLink)!!.text.contains("/yt/abc?t=42s&ltst=4"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Sharing starts a chooser, and the intent wrapped inside it carries the caption text.
        val chooser = shadowOf(a).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("See you"))
        // /yt/info receives a form-encoded body that begins with the video id.
        assertTrue(server.requests("/yt/info").single().body.startsWith("id=yt_abc&"))
        waitFor { server.requests("/clog").size == 2 }
        // The second log entry marks the shared caption as not saved.
        assertEquals(false, org.json.JSONObject(server.requests("/clog")[1].body).getBoolean("saved"))
    }

    @Test fun downloadsMediaAndSubtitlesOfATedVideo() {
        withServer { server ->
            AppConfig.baseUrl = server.url()
            server.serve("/ted/77", """{"downloads":[{"url":"${server.url()}/media/talk.mp4","type":"mp4","title":"low"}],
                "subtitles":{"en":{"url":"${server.url()}/sub/en.vtt"},"t.ko":{"url":"${server.url()}/sub/ko.vtt"}}}""")
            server.serve("/media/talk.mp4", "MEDIA")
            server.serve("/sub/en.vtt", "WEBVTT en")
            server.serve("/sub/ko.vtt", "WEBVTT ko")
            // The saved Translation links yt_ted to 77, the number in the /ted/77 path the
            // download information is served from.
            LingoDatabase.instance?.save(Translation("yt_ted", "77"))
            // The storage permissions are granted so the download is not stopped for lack of them.
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val a = open("https://m.youtube.com/watch?v=ted")
            // The page names its video only after the ready call's check has run.
            a.host.setReady(true)
            idle()
            a.host.setVideoInfo("""{"id":"yt_ted","title":"Talk","duration":300}""")
            // The page is told that downloads are enabled only once the information has arrived,
            // so waiting for this URL waits for the fetch.
            waitFor { web(a).lastLoadedUrl == "javascript:lingoApp.handler.enableDownload('TED.com')" }
            a.host.download()
            idle()
            val list = latestDialog()
            // Each download entry is listed as Video followed by its title in parentheses.
            assertEquals("Video(low)", list.listView.adapter.getItem(0).toString())
            list.listView.performItemClick(null, 0, 0)
            idle()
            // Confirms the chosen download. Each subtitle is saved next to the media file under
            // the media's name followed by the language code, so the t.ko entry gives the .ko.vtt
            // file.
            latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor { MediaFile("yt_ted").also { LingoDatabase.instance!!.load(it) }.path != null }
            val media = File(MediaFile("yt_ted").also { LingoDatabase.instance!!.load(it) }.path!!)
            assertEquals("MEDIA", media.readText())
            assertTrue(File(media.parentFile, media.nameWithoutExtension + ".en.vtt").exists())
            assertTrue(File(media.parentFile, media.nameWithoutExtension + ".ko.vtt").exists())
        }
    }

    @Test fun playsALocalVideoAndKeepsItsRecord() {
        val a = launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///sdcard/Movies/Osaka trip.mp4"), "video/*"))
        idle()
        assertEquals("file:///sdcard/Movies/Osaka trip.mp4", web(a).lastLoadedUrl)
        // A local file's id is local_ followed by its path. The record's title is the file name
        // without its extension, and it is filled in on another thread.
        assertEquals("local_/sdcard/Movies/Osaka trip.mp4", a.currentVideo!!.id)
        waitFor { record("local_/sdcard/Movies/Osaka trip.mp4").title == "Osaka trip" }
        // Another app's content URI for a file in external storage plays that file.
        val b = launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://com.example.files/external_files/Movies/Osaka%20trip.mp4"), "video/*"))
        // The expected path joins storageRoot with the part of the URI after external_files, with
        // %20 decoded to a space.
        val path = "${androidx.datastore.preferences.b.storageRoot}/Movies/Osaka trip.mp4"
        assertEquals("file://$path", web(b).lastLoadedUrl)
        assertEquals("local_$path", b.currentVideo!!.id)
    }

    @Test fun editedCaptionsAreKeptAndPostedToTheServer() {
        withServer { server ->
            AppConfig.userCaptionUrl = server.url() + "/uc"
            // The first post fails, so the next pause sends the captions again.
            server.serve("/uc", LingoServer.Response(500, ByteArray(0)))
            val a = open("https://m.youtube.com/watch?v=abc")
            ready(a)
            a.host.setSetting("edit_mode", "true")
            idle()
            a.host.saveCaptions("en", """[{"start":1.0,"end":2.5,"text":"fixed line"}]""")
            // The entry is keyed by video id and language, yt_abc/en, and saving the captions sets
            // its modified time.
            assertTrue(a.mUserCaptions["yt_abc/en"]!!.modified > 0)
            // Pausing posts the modified captions to the user-caption URL.
            controller.pause()
            waitFor { server.requests("/uc").isNotEmpty() }
            server.serve("/uc", "")
            // Now that the server answers normally, a resume followed by a pause posts the
            // captions a second time.
            controller.resume().pause()
            waitFor { server.requests("/uc").size == 2 }
            val body = server.requests("/uc")[1].body
            assertTrue(body.contains("fixed line") && body.contains("yt_abc"))
        }
    }

    @Test fun firstUseGuidesRunOnceAndTheTranslationWarningCanBeSilenced() {
        // Guide step 0, with no step shown yet, makes the guide appear once a video is ready.
        AppConfig.playerGuideStep = 0
        AppConfig.shownGuideStep = -1
        val a = open("https://m.youtube.com/watch?v=abc")
        ready(a)
        assertTrue(a.guideOverlay!!.shown)
        // Twenty seconds lets the guide run to its end. The step then moves to 1 both in AppConfig
        // and in the l.g.player pref, and the overlay hides.
        idle(20000)
        assertEquals(1, prefs.getInt("l.g.player", 0))
        assertEquals(1, AppConfig.playerGuideStep)
        assertTrue(!a.guideOverlay!!.shown)

        AppConfig.translationWarning = true
        // With the warning enabled, a machine-translated notice from the page opens a dialog that
        // contains a switch.
        a.host.machineTranslated()
        idle()
        val dialog = latestDialog()
        // Searches the dialog's view tree depth-first and returns the first Switch it finds.
        fun find(v: View): Switch? = v as? Switch ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Checking the switch and then dismissing the dialog stores false under l.g.gt, which
        // silences the warning.
        find(dialog.window!!.decorView)!!.isChecked = true
        dialog.dismiss()
        idle()
        assertTrue(!prefs.getBoolean("l.g.gt", true))
    }
}
