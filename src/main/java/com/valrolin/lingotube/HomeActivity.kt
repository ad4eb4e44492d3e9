/*
 * Runs the home screen, which holds a bundled HTML page in a web view, a local media browser
 * fragment, a dictionary panel and a bottom navigation bar. The page pulls its data through the
 * "home" JavaScript bridge. The bridge's getCatalog merges a server, cached or bundled catalog
 * with per-video records from LingoDatabase and keeps those records in videoCache, so later bridge
 * calls such as remove and setFavorite update and save the same objects. Picks from the page or
 * the media browser end in openVideo or openPlayer, which start PlayerActivity with the URL as
 * intent data. onResume drives the follow-up dialogs in turn: the review request, the upgrade
 * notice and then the one-time tutorial prompts.
 */
package com.valrolin.lingotube

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.android.gms.internal.ads.ob
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrolin.common.Prefs
import com.valrolin.common.MediaUtils
import com.valrolin.data.LingoDatabase
import com.valrolin.data.MediaFile
import com.valrolin.data.Sentence
import com.valrolin.data.VideoRecord
import com.valrolin.net.HttpFetcher
import com.valrolin.stat.StatTracker
import com.valrolin.stat.LogFlusher
import com.valrolin.ui.HTML5WebView
import com.valrolin.util.mediabrowser.MediaBrowserFragment
import com.valrolin.util.mediabrowser.model.MediaItem
import com.valrolin.util.guide.TourGuideController
import com.valrolin.util.guide.TourStep
import com.valrolin.lingotube.jsbridge.JsLogBridge
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

class HomeActivity : CachedViewActivity(), MediaBrowserFragment.MediaFragmentListener {
    /**
     * Set while a text-selection action mode is open; a back press then only finishes it, and
     * onPause finishes it as well.
     */
    var actionMode: ActionMode? = null
    lateinit var mDicViewManager: DictionaryActionHelper
    lateinit var mediaFragment: MediaBrowserFragment
    var currentTitle = ""
    /**
     * Serialised by getUpdateData; as a lateinit it must be assigned before the page calls that
     * method, or the read throws.
     */
    lateinit var updated: JSONObject
    lateinit var db: LingoDatabase
    lateinit var tracker: StatTracker
    lateinit var pref: Prefs
    /**
     * Video records by id, shared by the bridge methods: getCatalog and getHistoryList fill it,
     * while remove and setFavorite only act on ids already present here.
     */
    val videoCache = HashMap<String, VideoRecord>()
    /**
     * Read by getCatalog to build the history id list and appended to by getHistoryList; like
     * sentences, it must be assigned before getCatalog runs, or that call ends in its catch with a
     * partly built catalog.
     */
    lateinit var history: ArrayList<VideoRecord>
    lateinit var sentences: ArrayList<Sentence>
    /**
     * Built once per activity instance by getCatalog and returned as is on every later call.
     */
    var catalog: JSONObject? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Handed to the page unchanged by isReadyToLoad.
     */
    var ready = false

    override fun onMediaSelected(items: ArrayList<MediaItem>) {
        // Only the first selected item is opened; an empty list does nothing.
        if (items.isNotEmpty()) {
            val path = items[0].path!!
            // db.load fills the record's id when this path is stored; an empty id passes null, so
            // openVideo keys the saved position as "local_" plus the path.
            val file = MediaFile("", path)
            db.load(file)
            openVideo("file://$path", if (file.id.isNotEmpty()) file.id else null)
        }
    }

    override fun onFolderSelected(title: String?) {
        // For a folder named "Clips" this gives the files label followed by " > Clips"; a null
        // title means the top level and shows the label alone.
        currentTitle = if (title != null) getString(R.string.files) + " > " + title else getString(R.string.files)
        setTitle(currentTitle)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        actionMode = null
        super.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        // Adds the dictionary entries to the selection menu before the mode is kept, so they act
        // on text selected in the web view.
        mDicViewManager.addSelectionMenu(mode, findViewById(R.id.webview))
        actionMode = mode
        super.onActionModeStarted(mode)
    }

    override fun onBackPressed() {
        // An open action mode swallows the back press. Otherwise the
        // order is: dictionary panel, then media browser, then the exit prompt.
        if (actionMode != null) actionMode!!.finish() else
        if (findViewById<LinearLayout>(R.id.diclayout).visibility == View.VISIBLE) {
            mDicViewManager.closePanel()
        }
        else {
            // The media browser only gets the back press on the local tab; if it returns false,
            // nothing was consumed and the exit prompt is shown.
            val localTabSelected = findViewById<BottomNavigationView>(R.id.navView).selectedItemId == R.id.navigation_local
            if (!localTabSelected || !mediaFragment.onBackPressed()) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.app_name)
                builder.setMessage(R.string.do_you_really_want_to_exit)
                builder.setPositiveButton(android.R.string.ok, HomeExitListener(this))
                builder.setNegativeButton(android.R.string.no, EmptyClickListener())
                builder.show()
            }
        }
    }

    // Fetches the catalog from the server, falling back to the bundled asset
    private fun loadCatalog(lang: String): JSONObject {
        FirebaseCrashlytics.getInstance().log("getCatalogFromServer")
        // Any failure, including a reply that is not JSON, falls back to the bundled
        // lingo_<lang>.json asset. The reply is stored in prefs only once it parses.
        try {
            val fetcher = HttpFetcher(0)
            fetcher.addHeader("X-LINGO", AppConfig.encodedKey)
            // For lang "de" this requests baseUrl followed by "/cat/de.json", with the X-LINGO
            // header attached.
            val response = fetcher.get("${AppConfig.baseUrl}/cat/$lang.json")
            val json = JSONObject(response)
            pref.putString("catalog", response)
            pref.apply()
            return json
        }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // A missing asset throws out of this method; getCatalog catches that in its own
            // handler.
            return JSONObject(application.assets.open("lingo_$lang.json").bufferedReader().use { it.readText() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FirebaseCrashlytics.getInstance().log("HomeActivity.onCreate")
        super.onCreate(savedInstanceState)
        currentTitle = getString(R.string.files)
        title = getString(R.string.accessibility_system_action_home_label)

        // Prefs and LingoDatabase are process-wide singletons, created on first use and reused by
        // later activities.
        Prefs.instance ?: Prefs(PreferenceManager.getDefaultSharedPreferences(this)).also { Prefs.instance = it }
        pref = Prefs.instance!!
        tracker = StatTracker.provider.get(this)
        LingoDatabase.instance ?: LingoDatabase(this).also { LingoDatabase.instance = it }
        db = LingoDatabase.instance!!

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ob.c(getSystemService(UI_MODE_SERVICE) as UiModeManager)
        // With no foreign language chosen, the same intent goes to WelcomeActivity and this
        // activity finishes before inflating the layout, so the views and lateinit helpers below
        // stay unset.
        if (AppConfig.foreignLang.isEmpty()) {
            intent.setClass(this, WelcomeActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        // Inflating the layout, which holds the web view, can throw; dismissing the warning goes
        // to HomeFinishDismissListener, and onCreate returns with nothing else set up.
        try { setContentView(R.layout.activity_home) }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("chrome_update")
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.warning)
            builder.setMessage(R.string.on_webview_upgrade)
            builder.setPositiveButton(android.R.string.ok, EmptyClickListener())
            builder.setOnDismissListener(HomeFinishDismissListener(this))
            builder.show()
            return
        }

        val toolbar: Toolbar = findViewById(R.id.actionbar)
        setSupportActionBar(toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
        }

        try {
            // After recreation the fragment manager has already restored the fragment, so a new
            // one is added only when none exists; commitAllowingStateLoss avoids an exception if
            // state was already saved. If the cast fails, the error is recorded and mediaFragment
            // stays unset.
            var fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            if (fragment == null) {
                fragment = MediaBrowserFragment(R.layout.list_media_item, R.drawable.ic_folder)
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, fragment)
                    .commitAllowingStateLoss()
            }
            mediaFragment = fragment as MediaBrowserFragment
        }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        findViewById<BottomNavigationView>(R.id.navView)
            .setOnItemSelectedListener(com.google.android.datatransport.runtime.scheduling.persistence.w(this))

        // Restores the tab saved under "NAV_ITEM" by onSaveInstanceState.
        savedInstanceState?.let { findViewById<BottomNavigationView>(R.id.navView).selectedItemId = it.getInt("NAV_ITEM") }
        // The page reaches these objects as window.home and window.console.
        findViewById<HTML5WebView>(R.id.webview).addJavascriptInterface(HomeBridge(), "home")
        findViewById<HTML5WebView>(R.id.webview).addJavascriptInterface(JsLogBridge(), "console")
        // rtl support
        val cls = if (resources.getBoolean(R.bool.rtl)) "rtl" else ""
        // From API 33 the web view darkens the page itself; below that, force-dark is switched on
        // or off to match night mode where the feature is supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            findViewById<HTML5WebView>(R.id.webview).settings.isAlgorithmicDarkeningAllowed = true
        }
        when (resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> {
                findViewById<HTML5WebView>(R.id.webview).loadUrl("file:///android_asset/index.html?dark&$cls")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK))
                    WebSettingsCompat.setForceDark(findViewById<HTML5WebView>(R.id.webview).settings,
                        WebSettingsCompat.FORCE_DARK_ON)
            }
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                findViewById<HTML5WebView>(R.id.webview).loadUrl("file:///android_asset/index.html?$cls")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK))
                    WebSettingsCompat.setForceDark(findViewById<HTML5WebView>(R.id.webview).settings,
                        WebSettingsCompat.FORCE_DARK_OFF)
            }
        }
        // Must exist before any action mode or back press, since both call into it.
        mDicViewManager = DictionaryActionHelper(findViewById(R.id.dicview), findViewById(R.id.diclayout), this)
        findViewById<ImageView>(R.id.dicclose).setOnClickListener(DictionaryCloseClickListener(this))

        handler.post(com.smaato.sdk.core.appbgdetection.AppBgDetectionRunnable(2, this))
    }

    /**
     * Stays true until checkUpgrade gets through without an exception, so each onResume tries
     * again until then.
     */
    var checkingUpgrade = true

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onDestroy() {
        FirebaseCrashlytics.getInstance().log("HomeActivity.onDestroy")
        try {
            // Failures here, as when the layout never inflated and the view is missing, are only
            // recorded.
            findViewById<HTML5WebView>(R.id.webview).loadUrl("about:blank")
            findViewById<HTML5WebView>(R.id.webview).destroy()
        }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Each live activity is listed in tracker.contexts; when the last one leaves, logs are
        // flushed on a new thread.
        tracker.contexts.remove(this)
        if (tracker.contexts.size == 0) Thread(LogFlusher(tracker)).start()
        super.onDestroy()
        // Cleared so a later instance starts with no pending restart and no delayed catalog task
        // in onResume.
        AppConfig.languageChanged = false
        AppConfig.catalogFetchTime = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.action_settings -> {
                startActivity(Intent(this, com.valrolin.lingotube.SettingsActivity::class.java))
                true
            }
            R.id.action_youtube -> {
                // Action 0, so the site address goes to the player as shared text, not as a video.
                openPlayer(0, "https://m.youtube.com")
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // saveElapsed here pairs with onResume setting lastTimeMillis to the current time.
        AppConfig.adManager?.saveElapsed()
        actionMode?.finish()

        // The view is null when the layout never inflated, so the panel is only closed when it
        // exists and is shown.
        val view = findViewById<LinearLayout>(R.id.diclayout)
        if (view != null && view.visibility == View.VISIBLE) mDicViewManager.closePanel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppConfig.onPermissionResult(this, requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        AppConfig.adManager?.apply { lastTimeMillis = System.currentTimeMillis() }

        // A language change restarts the activity with the same intent, so the new instance passes
        // through attachBaseContext and AppConfig.wrapContext again.
        if (AppConfig.languageChanged) {
            AppConfig.languageChanged = false

            finish()
            startActivity(intent)
            return
        }

        // catalogFetchTime is only set once the page has called getCatalog or getUpdateData.
        AppConfig.catalogFetchTime?.let {
            handler.postDelayed(androidx.emoji2.text.n(3, this), 700)
        }

        if (AppConfig.askReview) {
            // The review dialog appears one second later once playCount exceeds askReviewAfter,
            // for example at a count of 6 when the limit is 5. It is skipped if the activity was
            // destroyed in the meantime.
            if (AppConfig.playCount > AppConfig.askReviewAfter) handler.postDelayed(object : Runnable {
                override fun run() {
                    if (!this@HomeActivity.isDestroyed) {
                        // Shared by the OK listener, which sets it, and the dismiss listener,
                        // which logs it; dismiss follows either button, so the event records
                        // whether OK was chosen.
                        val rated = Ref.BooleanRef()
                        AlertDialog.Builder(this@HomeActivity).apply {
                            setTitle(R.string.ask_review_title)
                            setMessage(R.string.ask_review)
                            setCancelable(false)
                            setPositiveButton(android.R.string.ok, RateClickListener(this@HomeActivity, rated))
                            setNegativeButton(android.R.string.cancel, LaterClickListener(this@HomeActivity))
                            setOnDismissListener(ReviewDismissListener(this@HomeActivity, rated))
                        }.show()
                    }
                }
            }, 1000)
        }
        if (checkingUpgrade) checkUpgrade()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // No tab to save when the layout failed to inflate.
        findViewById<BottomNavigationView>(R.id.navView)?.let { outState.putInt("NAV_ITEM", it.selectedItemId) }
        super.onSaveInstanceState(outState)
    }

    /**
     * Called from the page's script on the web view's own thread rather than the main thread; each
     * method returns plain strings or values that the page parses.
     */
    inner class HomeBridge {
        @JavascriptInterface
        fun getCatalog(): String {
            FirebaseCrashlytics.getInstance().log("Home.getCatalog")
            try {
                // Setting the fetch time tells onResume that the page has pulled data.
                AppConfig.catalogFetchTime = System.currentTimeMillis()
                // Once built, the catalog with all its merged fields is returned without any
                // reload.
                if (catalog != null) return catalog.toString()

                // Picks the catalog language from the stored list. With "en,es,pt" and foreign
                // language "pt_BR", the full code is absent but "pt" is present, giving "pt"; with
                // "ja" it falls back to "en".
                var lang = pref.getString("flangs", AppConfig.defaultLangList)!!.split(",")
                    .let {
                        if (it.contains(AppConfig.foreignLang)) AppConfig.foreignLang
                        else if (AppConfig.foreignLang.length > 2 && it.contains(AppConfig.foreignLang.substring(0, 2))) {
                            AppConfig.foreignLang.substring(0, 2)
                        }
                        else "en"
                    }

                // The copy stored by loadCatalog is reused only when its "lang" matches; a stored
                // copy with no "lang" throws and ends in the catch below.
                catalog = pref.getString("catalog", null)?.let { JSONObject(it) }
                if (catalog == null || catalog!!.getString("lang") != lang) {
                    catalog = loadCatalog(lang)
                }
                if (catalog == null) {
                    AlertDialog.Builder(this@HomeActivity).apply {
                        setTitle(R.string.warning)
                        setMessage(R.string.network_not_available)
                        setNegativeButton(android.R.string.ok, HomeDialogClickListener())
                        show()
                    }
                    catalog = JSONObject(application.assets.open("cat.json").bufferedReader().use { it.readText() })
                }
                else handler.post(LoadHomeDataFunction(this@HomeActivity))

                // Adds localized names for the page's own groups; a catalog without "groups"
                // throws here, and the partly built catalog is returned.
                catalog!!.getJSONObject("groups").apply {
                    put("watching", getString(R.string.watching))
                    put("bookmark", getString(R.string.favorites))
                    put("history", getString(R.string.history))
                }
                catalog!!.put("imageFolder", AppConfig.imageFolder)
                val contents = catalog!!.getJSONObject("contents")
                // Each catalog video gets one record in videoCache, loaded from the database on
                // first sight. When the record has a title, its watched, bookmark, pos and last
                // values are written into the catalog entry and the record is refreshed from that
                // entry. Otherwise the entry gets its id, and a new record read from it replaces
                // the cached one and is saved.
                for (key in contents.keys()) {
                    val json = contents.getJSONObject(key)
                    var rec = videoCache[key]
                    if (rec == null) {
                        rec = VideoRecord(AppConfig.foreignLang, key).also { db.load(it) }
                        videoCache[key] = rec
                    }
                    if (rec.title != null) {
                        json.put("watched", rec.watched)
                        json.put("bookmark", rec.bookmark)
                        json.put("pos", rec.position)
                        json.put("last", rec.lastWatched)
                        rec.updateFromJson(db, json, true)
                    }
                    else {
                        json.put("id", key)
                        val vr = VideoRecord(AppConfig.foreignLang, key).apply { readJson(json) }
                        videoCache[key] = vr
                        db.save(vr)
                    }
                }
                // The history array keeps the order of history and lists ids only; the records
                // themselves reach the page through contents.
                val hist = JSONArray()
                for (rec in history) {
                    rec.id?.let {
                        hist.put(it)
                        // local videos need a thumbnail in the image folder
                        if (it.startsWith("local_")) {
                            // For "local_/sdcard/a.mp4" this takes everything after the first
                            // underscore, "/sdcard/a.mp4", and writes its thumbnail to
                            // imageFolder/<title>.jpg if none exists yet.
                            val path = it.substring(it.indexOf('_', 0) + 1)
                            val image = "${AppConfig.imageFolder}/${rec.title}.jpg"
                            if (!File(image).exists()) MediaUtils.ThumbnailLoader.saveThumbnail(this@HomeActivity, path, image)
                        }
                    }
                }
                // Cached videos absent from the catalog, such as those added by getHistoryList,
                // are appended so the page can render them.
                for (key in videoCache.keys) {
                    if (contents.optJSONObject(key) == null) {
                        videoCache[key]?.let { contents.put(key, it.toJson()) }
                    }
                }
                catalog!!.put("history", hist)

                // Each saved sentence goes to the page, and its video is added to contents when
                // missing; the record is loaded from the database if not cached, without caching
                // it.
                val sentenceArr = JSONArray()
                for (sentence in sentences) {
                    sentenceArr.put(sentence.toJson())
                    if (contents.optJSONObject(sentence.id) == null) {
                        val rec = videoCache[sentence.id] ?: VideoRecord(AppConfig.foreignLang, sentence.id).also { db.load(it) }
                        contents.put(sentence.id, rec.toJson())
                    }
                }
                catalog!!.put("sentences", sentenceArr)
                catalog!!.put("titles", JSONObject().apply { put("notebook", getString(R.string.bookmark)) })
            }
            catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().setCustomKey("cat", catalog?.toString() ?: "null")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return catalog.toString()
        }

        @JavascriptInterface
        fun getUpdateData(): String {
            // Sets the fetch time like getCatalog does, so onResume sees that the page has loaded.
            AppConfig.catalogFetchTime = System.currentTimeMillis()
            return updated.toString()
        }

        @JavascriptInterface
        fun getHistoryList(ctime: Long): String {
            // Pages backwards through watch history: up to ten records, newest first, whose last
            // lies strictly between 0 and ctime. Passing the oldest last already shown gives the
            // next ten.
            val list = db.queryWhere(VideoRecord(AppConfig.foreignLang, null), "AND last > 0 AND last < $ctime", "last DESC LIMIT 10")
            val json = JSONObject()
            val hist = JSONArray()
            val contents = JSONObject()
            for (rec in list) {
                rec.id?.let { key ->
                    if (!videoCache.containsKey(key)) {
                        videoCache[key] = rec
                        contents.put(key, rec.toJson())
                    }
                    history.add(rec)
                    hist.put(key)
                }
            }
            json.put("history", hist)
            json.put("contents", contents)
            return json.toString()
        }

        @JavascriptInterface
        fun load(url: String, id: String) {
            // When useLocalFile is not 1, a "yt" id whose stored file still exists opens locally.
            // With useLocalFile 2 the user is asked first.
            if (AppConfig.useLocalFile != 1 && id.startsWith("yt")) {
                // The stored MediaFile for this id gives the local path; a missing path or file
                // falls through to the branches below.
                MediaFile(id).also { db.load(it) }.path?.let { path ->
                    if (File(path).exists()) {
                        if (AppConfig.useLocalFile == 2) handler.post(LocalFoundDialogRunnable(this@HomeActivity, path, id, url))
                        else openVideo("file://$path", id)
                        return
                    }
                }
            }
            if (id.startsWith("local_")) {
                // substring(6) drops the "local_" prefix to get the path, and the URL is opened as
                // given, with the stored file id if one is found. Any other id sends the URL to
                // the player as shared text.
                MediaFile("", id.substring(6)).also { db.load(it) }.let { openVideo(url, if (it.id.isNotEmpty()) it.id else null) }
            }
            else openPlayer(0, url)
        }

        @JavascriptInterface
        fun remove(key: String, id: String) {
            // The list key chooses what to clear: "watching" resets only the position, "history"
            // also clears lastWatched and watched, and any other key re-saves the record
            // unchanged. Unknown ids do nothing.
            videoCache[id]?.also {
                if (key == "watching") it.position = 0
                else if (key == "history") {
                    it.lastWatched = 0
                    it.position = 0
                    it.watched = 0
                }
                db.save(it)
            }
        }

        @JavascriptInterface
        fun removeSentence(lang: String, id: String, index: Int) {
            // ArrayList.remove matches by equals, so the list drops an entry only if one equals a
            // Sentence built from these fields; the database delete runs either way.
            val sentence = Sentence(lang, AppConfig.nativeLang, id, index)
            sentences.remove(sentence)
            db.delete(sentence)
        }

        @JavascriptInterface
        fun setFavorite(id: String, value: Long) {
            // Any nonzero value counts as a favorite in the message, but only positive values are
            // logged: 1 logs and shows the added text, 0 shows the removed text, and -1 shows the
            // added text without logging. Unknown ids show nothing.
            videoCache[id]?.also {
                it.bookmark = value
                db.save(it)
                if (value > 0L) tracker.logEvent("BOOKMARK_VIDEO", id)
                Snackbar.make(findViewById<CoordinatorLayout>(R.id.baseLayout), if (value != 0L) R.string.favorites_added else R.string.favorites_removed, Snackbar.LENGTH_SHORT).show()
            }
        }

        @JavascriptInterface
        fun isReadyToLoad(): Boolean {
            return ready
        }
    }

    // Action 0 passes the URL as shared text; any other action opens it as a video
    fun openPlayer(action: Int, url: String) {
        val intent = Intent(this, com.valrolin.lingotube.PlayerActivity::class.java).setAction("lingo.from.home")
        if (action == 0) {
            intent.setDataAndType(Uri.parse(url), "text/plain")
            intent.putExtra(Intent.EXTRA_TEXT, url).putExtra(Intent.EXTRA_REFERRER, "LINGO")
        }
        else intent.setDataAndType(Uri.parse(url), "video/*")
        startActivity(intent)
    }

    fun openVideo(url: String, id: String?) {
        // resume a local file from its saved position
        var suffix = ""
        if (!url.contains("t=")) {
            val matcher = Pattern.compile("file://(/[^?]*).*").matcher(url)
            val result = if (matcher.matches()) matcher.toMatchResult() else null
            if (result != null) try {
                val vid = id ?: "local_" + result.group(1)
                val rec = videoCache[vid] ?: VideoRecord(AppConfig.foreignLang, vid).also { db.load(it) }
                if (rec.position > 0) suffix = "${if (url.indexOf("?") > 0) '&' else '?'}t=${rec.position}s"
            } catch (e: Exception) {}
        }
        openPlayer(1,
            url + (id?.let { suffix + "${if ((url + suffix).indexOf("?") > 0) '&' else '?'}oid=$it" } ?: suffix))
    }

    fun checkUpgrade() {
        try {
            // A stored update.vercode above the running vercode brings up the upgrade notice,
            // whose cancel button goes on to TutorialPromptClickListener; otherwise the tutorial
            // prompt shows directly.
            if (pref.getInt(0, "update.vercode") > AppConfig.vercode) {
                val builder = AlertDialog.Builder(this).apply {
                    setTitle(R.string.notice)
                    setMessage(R.string.upgrade_lingotube)
                    setPositiveButton(android.R.string.ok, OpenPlayStoreClickListener(this@HomeActivity))
                    setNegativeButton(android.R.string.cancel, TutorialPromptClickListener(this@HomeActivity))
                }
                builder.show()
            }
            else showTutorialPrompt()
            // Reached only when nothing threw, so a failure leaves the check for the next resume.
            checkingUpgrade = false
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun showTutorialPrompt() {
        // Each flag is cleared once used, so the video offer shows first and the toolbar tour on a
        // later call, at most one per call. The video flag is cleared as soon as the dialog opens,
        // before any answer.
        if (pref.getBoolean("l.g.video", true)) {
            AlertDialog.Builder(this).apply {
                setIcon(R.drawable.lingotube_wo_glow)
                setTitle(R.string.app_name)
                setMessage(R.string.watch_tutorial)
                setPositiveButton(android.R.string.yes, DialogClickHandler(this@HomeActivity, 0))
                setNegativeButton(android.R.string.no, RouteClickListener(0))
                setCancelable(false)
            }.show()
            pref.putBoolean("l.g.video", false)
            pref.apply()
        }
        else if (pref.getBoolean("l.g.yt", true)) {
            handler.postDelayed(object : Runnable {
                override fun run() {
                    try {
                        TourGuideController(this@HomeActivity, ExceptionFunction).start(arrayOf(
                            TourStep(findViewById<View>(R.id.action_youtube), R.string.youtube, null).apply { descriptionId = R.string.use_youtube }
                        ), null)
                        // Cleared only after the tour starts without throwing, so a failed start
                        // is tried again on the next call.
                        pref.putBoolean("l.g.yt", false)
                        pref.apply()
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }, 500)
        }
    }

    override fun attachBaseContext(newBase: Context) { // called before onCreate
        super.attachBaseContext(AppConfig.wrapContext(newBase))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    companion object {
        @JvmField val mode = 0
    }
}
