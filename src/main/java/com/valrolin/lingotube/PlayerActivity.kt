/*
 * Hosts a web page in a WebView and wraps it in native player controls: the incoming VIEW/SEND
 * intent is reduced to a URL in handleIntent, load waits for the cached page script, and the page
 * then talks back through LingoHost, exposed to scripts as "lingo". Every bridge call arrives off
 * the UI thread and is posted through the main-looper handler, while the activity's fields
 * (currentVideo, videoId, initialized, pendingLoad, fullScreen) are the state these calls share.
 * onCreate must set pref, tracker and db before anything else, and must build LingoHost only after
 * the layout is inflated. onPause and onDestroy save the current record and flush statistics; the
 * guide overlay and the swipe gestures sit on top of the page.
 */
package com.valrolin.lingotube

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PointF
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrolin.common.Prefs
import com.valrolin.data.Download
import com.valrolin.data.LingoDatabase
import com.valrolin.data.Sentence
import com.valrolin.data.Translation
import com.valrolin.data.UserCaption
import com.valrolin.data.VideoRecord
import com.valrolin.lingotube.jsbridge.JsLogBridge
import com.valrolin.net.HttpFetcher
import com.valrolin.stat.LogFlusher
import com.valrolin.stat.StatTracker
import com.valrolin.ui.NestedHTML5WebView
import com.valrolin.util.guide.TourGuideController
import kotlinx.android.synthetic.main.activity_player.*
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The player: a web page with the lingoApp script injected, the native toolbars around it, and LingoHost as the
 * page's bridge ("lingo"). Every call from the page is posted to the UI thread through the helper runnables.
 */
class PlayerActivity : CachedViewActivity(), AdapterView.OnItemSelectedListener {
    companion object {
        @JvmField val characters = arrayOf<Char>()

        /** A saved or shared caption goes to the content log, if it still belongs to the video on screen. */
        @JvmStatic fun recordSubtitleSave(activity: PlayerActivity, sentence: Sentence, bookmark: Boolean, title: String?) {
            // The JSON is built on the caller's thread and only the dispatch is posted to the main
            // looper, so callers on worker threads can use this.
            activity.handler.post(JsonDispatcher(activity, sentence.toJson().put("saved", bookmark).put("title", title)))
        }
    }

    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, whichever
     * bridge or worker thread posts it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The database, prefs and tracker are set in onCreate before the language check. host is set
     * only after setContentView succeeds, which is why onPause tests host.isInitialized and
     * onDestroy tests tracker.isInitialized.
     */
    lateinit var db: LingoDatabase
    lateinit var pref: Prefs
    lateinit var tracker: StatTracker
    lateinit var host: LingoHost
    /**
     * getConfig returns this to the page, so it has to be assigned before the page asks for it;
     * reading a lateinit too early throws.
     */
    lateinit var mConfig: JSONObject
    private lateinit var mDicViewManager: DictionaryActionHelper
    /**
     * Non-null only while a text selection's action mode is open; back and onPause finish it
     * first.
     */
    var actionMode: ActionMode? = null
    var currentVideo: VideoRecord? = null
    var videoId: String? = null
    var ownerId: String? = null
    var lastPosition = 0
    /**
     * Set by the page's setReady and cleared on every page start; onResume posts its work only
     * while this is true.
     */
    var initialized = false
    /**
     * True from load until onPageFinished.
     */
    var pendingLoad = false
    var fullScreen = false
    /**
     * Taken from the intent's lingoparams, while fullScreen follows the page's setFullScreen
     * calls.
     */
    var fullScreenParam = false
    /**
     * Spinner positions, mirrored into AppConfig and into the prefs keys "modeOnPlaying" and
     * "modeOnPaused".
     */
    var onPlayingMode = 0
    var onPausedMode = 0
    var oneTapPlay = false
    var slideCtrl = true
    var editMode = false
    val jsVersion = 1
    /**
     * Null until the script is read from the "lingojs" pref or fetched; mJS hands callers an empty
     * string in its place.
     */
    var lingoJs: String? = null
    val mJS get() = lingoJs ?: ""
    /**
     * Replaced on a worker thread by loadDownloadLinks; its keys are language codes, with "t."
     * marking machine translations.
     */
    var subtitleInfo = JSONObject()
    val downloadList = ArrayList<Download>()
    /**
     * Keyed by "<videoId>/<lang>", so each video and language keeps one UserCaption in memory.
     */
    val mUserCaptions = HashMap<String, UserCaption>()
    var guideOverlay: GuideOverlay? = null
    /**
     * Set by measureSides: a 1080 px wide screen gives 810 and 270.
     */
    var contentWidth = 0
    var sideBarWidth = 0

    /**
     * Unchecked cast: the type the caller asks for is not checked here, so a mismatch surfaces
     * where the view is used.
     */
    fun <T : View> viewById(id: Int): T = findCachedViewById(id) as T

    override fun attachBaseContext(newBase: Context) {
        // Every resource and service lookup in this activity goes through the context
        // AppConfig.wrapContext returns.
        super.attachBaseContext(AppConfig.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pref = Prefs.getInstance(this)
        tracker = StatTracker.provider(this)
        // Creates the shared database once, on the first activity that needs it; the next line's
        // !! relies on this.
        LingoDatabase.instance ?: LingoDatabase(this).also { LingoDatabase.instance = it }
        db = LingoDatabase.instance!!
        // Without a language to learn, Welcome asks for one and sends the same intent back here.
        if (AppConfig.foreignLang.isEmpty()) {
            // Intent(intent) copies the incoming data and extras, so Welcome can pass the same
            // request back once a language is chosen.
            startActivity(Intent(intent).setClass(this, WelcomeActivity::class.java).putExtra("source", 1))
            finish()
            return
        }
        // Inflating the layout builds the WebView; if that throws, the dialog is shown and
        // onCreate returns with host never set.
        try { setContentView(R.layout.activity_player) }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            AlertDialog.Builder(this).setTitle(R.string.warning).setMessage(R.string.on_webview_upgrade)
                .setPositiveButton(android.R.string.ok, DialogClickHandler(this, 1)).show()
            return
        }
        // Created only now, because LingoHost reads the webview's layout params, the window
        // attributes and the toolbar height when it is constructed.
        host = LingoHost()
        // The overlay exists only while some guide or the translation warning is still pending.
        if (AppConfig.playerGuideStep != -1 || AppConfig.fullScreenGuide || AppConfig.translationWarning) guideOverlay = GuideOverlay()
        lingoJs = pref.getString("lingojs", null)
        onPlayingMode = AppConfig.modeOnPlaying
        onPausedMode = AppConfig.modeOnPaused
        measureSides()

        // Page scripts reach these objects as window.lingo and window.console; JsLogBridge
        // replaces the page's console.
        webview.addJavascriptInterface(host, "lingo")
        webview.addJavascriptInterface(JsLogBridge(), "console")
        webview.webViewClient = PageClient()
        webview.webChromeClient = object : WebChromeClient() {
            // Returning true after confirm() stops the WebView from showing its own alert; the
            // message is shown natively instead, on the UI thread.
            override fun onJsAlert(view: WebView, url: String?, message: String, result: JsResult): Boolean {
                handler.post(WebViewAlertRunnable(this@PlayerActivity, message))
                result.confirm()
                return true
            }
        }
        // LingoHost returns true only while a volume or brightness slide is active, so taps and
        // scrolls still reach the page.
        webview.setOnTouchListener(host)
        webview.setOnClickListener(PlayerClickListener(this))
        val urlText = findViewById<EditText>(R.id.urlText)
        urlText.setOnEditorActionListener(UrlEditorActionListener(this))
        urlText.onFocusChangeListener = NavButtonsFocusListener(this)
        optionmenu.onFocusChangeListener = OptionMenuFocusListener(this)
        findViewById<View>(R.id.toolbarMenu).setOnClickListener {
            // The tag keeps the menu's width from its first opening only; later openings leave it
            // untouched.
            if (optionmenu.tag == null) optionmenu.tag = optionmenu.layoutParams.width
            optionmenu.visibility = View.VISIBLE
            handler.post(ActionRunnable(0, this))
        }
        for (id in intArrayOf(R.id.backButton, R.id.backButton2)) findViewById<View>(id).setOnClickListener { webview.goBack() }
        for (id in intArrayOf(R.id.forwardButton, R.id.forwardButton2)) findViewById<View>(id).setOnClickListener { webview.goForward() }
        refreshButton.setOnClickListener { webview.reload() }
        // The page owns what its toolbar buttons do; it is told which one was pressed.
        for (id in intArrayOf(R.id.toolbarShowCaption, R.id.toolbarCaptionMode, R.id.toolbarSpeed, R.id.toolbarPlayMode))
            // The resource entry name is sent as is: the speed button calls
            // onToolbar('toolbarSpeed').
            findViewById<View>(id).setOnClickListener { webview.loadUrl("javascript:lingoApp.handler.onToolbar('${resources.getResourceEntryName(it.id)}')") }
        findViewById<View>(R.id.favoriteButton).setOnClickListener {
            currentVideo?.let {
                // bookmark holds 0 or the time it was set, so any value above 0 means bookmarked
                // and a second press clears it.
                it.bookmark = if (it.bookmark > 0) 0 else System.currentTimeMillis()
                db.save(it)
                handler.post(UiRefreshTask(host, this))
            }
        }
        mDicViewManager = DictionaryActionHelper(findViewById(R.id.dicview), findViewById(R.id.diclayout), this)
        findViewById<View>(R.id.dicclose).setOnClickListener { mDicViewManager.closePanel() }
        PlayerConfigInitializer(this)()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it rather than the one the
        // activity started with; the handling itself is posted.
        setIntent(intent)
        handler.post(PausedStateRunnable(this, 1))
    }

    /** Loads what the VIEW/SEND intent points at; `oid=` names the owning record and `lingoparams=fs` asks for full screen. */
    fun handleIntent(intent: Intent) {
        // EXTRA_TEXT wins over the data URI; with neither, nothing is loaded.
        var url = (intent.getStringExtra(Intent.EXTRA_TEXT) ?: intent.dataString ?: return).trim()
        // Another app's external_files content path names a local file, as Welcome reads it.
        if (intent.data?.scheme == "content") AppConfig.externalFileUri(intent.data)?.let { url = it.toString() }
        // Shared text may carry words around the link; a file:// data URI comes whole, blanks included.
        if (!url.startsWith("file://")) Regex("(https?|file)://\\S+").find(url)?.let { url = it.value }
        val uri = Uri.parse(url)
        ownerId = uri.getQueryParameter("oid")
        // The value is split on "|": "a|fs" turns full screen on. Without the parameter, the
        // previous value stays.
        uri.getQueryParameter("lingoparams")?.let { fullScreenParam = it.split("|").contains("fs") }
        // Local files are posted; web URLs go straight to load.
        if (url.startsWith("file://")) handler.post(LoadUriRunnable(this, uri)) else load(url)
    }

    /** The page script is fetched once; until then a load waits for it. */
    fun load(url: String) {
        pendingLoad = true
        // The page cannot run without the script, so the first load fetches it on a new thread.
        // Once it is cached, the load is posted instead.
        if (lingoJs == null) Thread(com.google.firebase.components.o(this, 1, url)).start()
        else handler.post(com.smaato.sdk.flow.FlowTaskRunnable(this, 1, url))
    }

    /** A local file plays in the page as the current video; its record (id `local_<path>`) and thumbnail are kept. */
    fun playLocalVideo(uri: Uri) {
        val path = uri.path ?: return
        // An owner id from the intent takes the place of the "local_" id, and db.load fills in any
        // saved title, position and bookmark.
        val rec = VideoRecord(AppConfig.foreignLang, ownerId ?: "local_$path").also { db.load(it) }
        // A record with no saved title is named after the file: "clip.mp4" becomes "clip".
        if (rec.title == null) rec.title = File(path).nameWithoutExtension
        rec.lastWatched = System.currentTimeMillis()
        currentVideo = rec
        videoId = rec.id
        logSelect(rec.id!!)
        // The thumbnail is made on a worker thread so the UI is not held up.
        Thread(ImageCacheTask(this, rec, path)).start()
        // Posted, so it runs after the caller blanks the page.
        handler.post { load("file://$path") }
    }

    /** A started medium is counted for the statistics and, while the review prompt is on, towards it (l.ptm). */
    fun logSelect(id: String) {
        tracker.logSelect(id, false)
        if (AppConfig.askReview) {
            // playCount is incremented before it is stored, so the pref always holds the new
            // count; apply writes it without blocking.
            pref.putInt(++AppConfig.playCount, "l.ptm")
            pref.apply()
        }
    }

    fun setToolbarScrolling(scroll: Boolean) {
        val bar = findViewById<View>(R.id.urlbar)
        (bar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            if (scroll) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS else 0
        // Once pinned, the bar is expanded again in case it was scrolled off screen.
        if (!scroll) findViewById<AppBarLayout>(R.id.appbar).setExpanded(true)
        // The new flags take effect only after a layout pass.
        bar.requestLayout()
    }

    /** 0 normal, 1 full screen while playing (bars hidden), 2 full screen while paused (navigation shown). */
    fun applySystemUiMode(mode: Int) {
        // Any value other than 0 or 1 is treated as mode 2.
        window.decorView.systemUiVisibility = when (mode) {
            0 -> View.SYSTEM_UI_FLAG_VISIBLE
            1 -> View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            else -> View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        // The app bar shows only in mode 0.
        findViewById<AppBarLayout>(R.id.appbar).visibility = if (mode == 0) View.VISIBLE else View.GONE
    }

    /** Runs on a worker thread: the TED media and subtitle links of the video's mapping. */
    fun loadDownloadLinks(translation: Translation, json: String?) {
        try {
            // A JSON string passed in skips the network; otherwise the mapping is fetched with the
            // X-LINGO header.
            val info = JSONObject(json ?: HttpFetcher(0).apply { addHeader("X-LINGO", AppConfig.encodedKey) }
                .get("${AppConfig.baseUrl}/ted/${translation.tid}"))
            val list = info.getJSONArray("downloads")
            // The list is cleared before it is refilled, so an error partway through leaves only
            // the entries parsed so far.
            downloadList.clear()
            for (i in 0 until list.length()) list.getJSONObject(i).let {
                downloadList.add(Download(it.getString("url"), it.getString("type"), it.optString("title", null)))
            }
            // Without a "subtitles" object, the info becomes empty and the picker offers no
            // languages.
            subtitleInfo = info.optJSONObject("subtitles") ?: JSONObject()
            if (downloadList.isNotEmpty()) handler.post(EnableDownloadTask(this))
        } catch (e: Exception) {
            // Network and JSON errors alike are only recorded; the download button is not enabled.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun showLanguagePicker(download: Download) {
        // "t.xx" keys are machine translations of the same language.
        val langs = ArrayList(subtitleInfo.keys().asSequence().map { it.removePrefix("t.") }.distinct().toList())
        // The learned and native languages start checked; the dialog's callback writes every
        // toggle into this list, which the OK listener reads.
        val checked = ArrayList(langs.map { it == AppConfig.foreignLang || it == AppConfig.nativeLang })
        AlertDialog.Builder(this).setTitle(R.string.subtitle)
            .setMultiChoiceItems(langs.map { AppConfig.localeToDisplayName[it] ?: it }.toTypedArray(), checked.toBooleanArray()) { _, which, on -> checked[which] = on }
            .setPositiveButton(android.R.string.ok, SubtitleDownloadClickListener(download, checked, langs, this))
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /** The caption dialog: bookmark saves the caption, share sends caption or video with a link. */
    fun showCaptionDialog(bookmark: Boolean, pos: Int, caption: String, trans: String, start: Int) {
        // No dialog opens until the page has named its video.
        val video = currentVideo ?: return
        val view = layoutInflater.inflate(R.layout.dialog_player_caption, null)
        val captionView = view.findViewById<EditText>(R.id.captionText)
        val transView = view.findViewById<EditText>(R.id.captionTrans)
        val linkView = view.findViewById<TextView>(R.id.captionLink)
        // The share-type spinner and the OK listener share this flag, so the choice made in the
        // dialog reaches the send.
        val shareCaption = Ref.BooleanRef()
        captionView.setText(caption)
        transView.setText(trans)
        if (!bookmark) {
            view.findViewById<Spinner>(R.id.captionShareType).onItemSelectedListener = SelectionListener(this, captionView, caption, trans, shareCaption)
            val startTime = Ref.IntRef().also { it.element = start }
            view.findViewById<CheckBox>(R.id.captionStartTime).setOnCheckedChangeListener(
                ShareLinkCheckListener(startTime, pos, this, linkView, video.id!!.substringAfter('_')))
            // Set after the listener is attached, so that if the box starts unchecked the listener
            // runs and fills in the link.
            view.findViewById<CheckBox>(R.id.captionStartTime).isChecked = true
        } else for (id in intArrayOf(R.id.captionShareType, R.id.captionStartTime, R.id.captionLink)) view.findViewById<View>(id).visibility = View.GONE
        AlertDialog.Builder(this).setTitle(if (bookmark) R.string.bookmark_subtitle else R.string.share).setView(view)
            .setPositiveButton(android.R.string.ok, CaptionShareDialogListener(bookmark, this, captionView, linkView, pos, caption, transView, shareCaption))
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id) {
            // Acting only on a change keeps programmatic setSelection calls from rewriting prefs
            // with the same value.
            R.id.spinnerPresets -> if (position != AppConfig.preset) {
                AppConfig.preset = position
                findViewById<AppCompatSpinner>(R.id.spinnerOnPlaying).isEnabled = position == 4
                findViewById<AppCompatSpinner>(R.id.spinnerOnPaused).isEnabled = position == 4
                // A named preset fixes both modes; custom (4) keeps what the spinners show.
                if (position in 0..3) {
                    // levelTable rows hold a pair: index 0 is the mode while playing and index 1
                    // the mode while paused.
                    findViewById<AppCompatSpinner>(R.id.spinnerOnPlaying).setSelection(AppConfig.levelTable[position][0])
                    findViewById<AppCompatSpinner>(R.id.spinnerOnPaused).setSelection(AppConfig.levelTable[position][1])
                }
                pref.putString("preset", position.toString())
            }
            R.id.spinnerOnPlaying -> if (onPlayingMode != position) {
                onPlayingMode = position
                AppConfig.modeOnPlaying = position
                pref.putString("modeOnPlaying", position.toString())
                handler.post(PlayerUiRunnable(this, 0))
            }
            R.id.spinnerOnPaused -> if (onPausedMode != position) {
                onPausedMode = position
                AppConfig.modeOnPaused = position
                pref.putString("modeOnPaused", position.toString())
                handler.post(PausedStateRunnable(this, 0))
            }
        }
        // Runs after every selection, changed or not, so the edits above are all committed in one
        // write.
        pref.apply()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onActionModeStarted(mode: ActionMode?) {
        // The dictionary entries are added to the selection menu before the framework shows it.
        mDicViewManager.addSelectionMenu(mode, webview)
        actionMode = mode
        super.onActionModeStarted(mode)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        actionMode = null
        super.onActionModeFinished(mode)
    }

    override fun onBackPressed() {
        // Back closes the innermost layer first: the selection, then the dictionary, then the
        // option menu, then the page history, and only then the activity.
        if (actionMode != null) actionMode!!.finish()
        else if (findViewById<LinearLayout>(R.id.diclayout).visibility == View.VISIBLE) mDicViewManager.closePanel()
        else if (optionmenu.visibility == View.VISIBLE) optionmenu.clearFocus()
        else if (webview.canGoBack()) webview.goBack()
        else super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppConfig.onPermissionResult(this, requestCode, permissions, grantResults)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs in place of recreation for the configuration changes the activity declares it
        // handles, so the swipe zones follow rotation.
        measureSides()
    }

    /** The right quarter of the screen swipes the volume, the left quarter the brightness. */
    private fun measureSides() {
        val width = resources.displayMetrics.widthPixels
        contentWidth = width * 3 / 4
        sideBarWidth = width / 4
    }

    override fun onResume() {
        super.onResume()
        // The ad manager's clock restarts whenever the player comes back to the front.
        AppConfig.adManager?.apply { lastTimeMillis = System.currentTimeMillis() }
        if (initialized) handler.post(com.smaato.sdk.core.appbgdetection.AppBgDetectionRunnable(3, this))
    }

    override fun onPause() {
        super.onPause()
        // onCreate may have returned before host was built, after a redirect to Welcome or a
        // failed layout.
        if (!::host.isInitialized) return
        handler.post(MultiActionRunnable(this, 0))
        // The record is written on a worker thread so pausing does not wait on the database.
        currentVideo?.let { Thread(SaveRecordRunnable(this, it)).start() }
        Thread(com.smaato.sdk.banner.widget.n0(4, this)).start()
        AppConfig.adManager?.saveElapsed()
        actionMode?.finish()
    }

    override fun onDestroy() {
        try {
            // The WebView is blanked before it is destroyed; any failure is recorded so onDestroy
            // still reaches the tracker and super.
            webview.loadUrl("about:blank")
            webview.destroy()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        if (::tracker.isInitialized) {
            tracker.contexts.remove(this)
            // Statistics are flushed only when the last context registered with the tracker goes.
            if (tracker.contexts.size == 0) Thread(LogFlusher(tracker)).start()
        }
        super.onDestroy()
    }

    inner class PageClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: android.graphics.Bitmap?) {
            // Every navigation resets readiness until the new page calls setReady.
            host.pageReady = false
            // A local file is the current video from the start; a web page tells its video once ready.
            host.saveProgress = url.startsWith("file://") && currentVideo != null
            initialized = false
            findViewById<EditText>(R.id.urlText).setText(url)
            handler.post(UiRefreshTask(host, this@PlayerActivity))
        }

        override fun onPageFinished(view: WebView, url: String) {
            // The load that load() flagged is over, so a later load may start again.
            pendingLoad = false
            handler.post(com.smaato.sdk.banner.widget.d(this@PlayerActivity, 1))
            handler.post(UiRefreshTask(host, this@PlayerActivity))
        }
    }

    /** Page and player state, and the page's bridge; the page calls it from its own thread, so work is posted. */
    inner class LingoHost : View.OnTouchListener {
        val activity = this@PlayerActivity
        var playing = false
        var pageReady = false
        var saveProgress = false
        /**
         * The same attributes object is changed and assigned back to the window on every
         * brightness step.
         */
        val windowParams: WindowManager.LayoutParams = window.attributes
        val webLayoutParams = webview.layoutParams as ViewGroup.MarginLayoutParams
        /**
         * Read once, when the host is built.
         */
        val toolbarHeight = findViewById<View>(R.id.toolbar).layoutParams.height
        var playMode = ""
        val practiceModeLogTask = com.google.firebase.components.o(activity, 2, this)
        @JvmField var speedLogReady = true
        var captionModeColor = 0
        var showScript = false
        var currentId: String? = null
        val touchStart = PointF()
        val touchCurrent = PointF()
        /**
         * onTouch reads 1 as a volume slide and 2 as a brightness slide, and itself only ever
         * resets the value to 0.
         */
        var touchState = 0
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var volumeStart = 0
        var brightnessStart = 0f
        private var slideTask: Runnable? = null
        /**
         * Event time of the last short tap, used to spot a second tap.
         */
        private var lastTap = 0L

        fun showToolbar(visible: Boolean?) {
            handler.post(ToolbarVisibilityRunnable(visible, this, activity))
        }

        /** A video with a TED mapping can be downloaded. */
        fun checkDownload() {
            val id = currentVideo?.id ?: return
            // The Translation record is looked up by video id; a non-null tid means there is a TED
            // mapping, and the lookup of links runs on its own thread.
            val translation = Translation(id, null).also { db.load(it) }
            if (translation.tid != null) Thread(com.google.firebase.concurrent.l(activity, 2, translation)).start()
        }

        @JavascriptInterface
        fun getConfig(): String = mConfig.toString()

        @JavascriptInterface
        fun setReady(ready: Boolean) {
            pageReady = ready
            initialized = ready
            if (ready) handler.post(DownloadCheckRunnable(this, activity))
            // A local video resumes here; a web video once the page tells which it is.
            if (ready && saveProgress) currentVideo!!.position.let { if (it > 0) handler.post(VideoSeekRunnable(activity, it * 1000L)) }
            handler.post(UiRefreshTask(this, activity))
        }

        /** The page's video: its record becomes currentVideo and a saved position is resumed. */
        @JavascriptInterface
        fun setVideoInfo(json: String) {
            val info = JSONObject(json)
            // The page's JSON must have "id"; db.load then fills in what is stored for that video.
            val rec = VideoRecord(AppConfig.foreignLang, info.getString("id")).also { db.load(it) }
            // Page details are read only for a video that has no saved title yet, so a stored
            // title is kept.
            if (rec.title == null) rec.readJson(info)
            rec.lastWatched = System.currentTimeMillis()
            // Compared before currentVideo is replaced, so calling this again for the same video
            // does not check its downloads twice.
            val newVideo = currentVideo?.id != rec.id
            currentVideo = rec
            videoId = rec.id
            saveProgress = true
            // The ready call's check ran before the page named this video: its TED downloads are checked now.
            if (newVideo) checkDownload()
            // A medium starts: it is counted, and an interstitial due by now pauses it.
            logSelect(rec.id!!)
            handler.post { AppConfig.adManager?.showInterstitial(VideoPauser(activity)) }
            if (rec.position > 0) handler.post(MultiActionRunnable(activity, 1))
            handler.post(UiRefreshTask(this, activity))
        }

        @JavascriptInterface
        fun savePosition(seconds: Int) {
            currentVideo?.let {
                it.position = seconds
                // Run directly on the bridge thread, not posted.
                SaveRecordTask(it, activity, this).run()
            }
        }

        @JavascriptInterface
        fun onPlayState(isPlaying: Boolean) {
            playing = isPlaying
            // Only full screen depends on the play state, so nothing is posted otherwise.
            if (fullScreen) handler.post(com.google.firebase.concurrent.m(activity, 1, this))
        }

        @JavascriptInterface
        fun setFullScreen(fs: Boolean) {
            fullScreen = fs
            handler.post(com.google.firebase.concurrent.m(activity, 1, this))
        }

        @JavascriptInterface
        fun setSetting(name: String, value: String) {
            handler.post(PlayerSettingUpdater(value, name, activity, this))
        }

        @JavascriptInterface
        fun setCaptionsEnabled(enabled: Boolean) {
            handler.post(CaptionEnableRunnable(activity, enabled))
            // The caption guide follows the first one once captions are on screen.
            if (enabled && AppConfig.playerGuideStep == 1 && AppConfig.shownGuideStep != 1) handler.postDelayed(com.smaato.sdk.core.lifecycle.LifecycleRunnable(1, activity), 1000)
        }

        @JavascriptInterface
        fun machineTranslated() {
            handler.post(TranslationWarningTask(activity))
        }

        /** Caption edits made in edit mode; they are uploaded when the player goes to the background. */
        @JavascriptInterface
        fun saveCaptions(lang: String, captions: String) {
            val id = currentVideo?.id ?: return
            if (!editMode) return
            // The first edit of a video and language loads what is stored; later edits merge into
            // the same cached object.
            val uc = mUserCaptions.getOrPut("$id/$lang") { UserCaption(id, lang).also { db.load(it) } }
            uc.mergeCaptions(JSONArray(captions))
            uc.modified = System.currentTimeMillis()
            db.save(uc)
        }

        @JavascriptInterface
        fun bookmarkCaption(pos: Int, caption: String, trans: String) {
            handler.post { showCaptionDialog(true, pos, caption, trans, 0) }
        }

        @JavascriptInterface
        fun shareCaption(pos: Int, caption: String, trans: String, start: Int) {
            handler.post { showCaptionDialog(false, pos, caption, trans, start) }
        }

        @JavascriptInterface
        fun download() {
            // The download list is built only after the storage-permission request answers; its
            // result is passed on as a number.
            handler.post { AppConfig.requestStoragePermissions(activity) { ListPoster(activity)((it as Number).toInt()) } }
        }

        /** Hold near an edge, then swipe up or down: volume on the right, brightness on the left. Two quick taps toggle play. */
        override fun onTouch(v: View, e: MotionEvent): Boolean {
            // Updated on every event, so a delayed slide can read where the finger is now.
            touchCurrent.set(e.x, e.y)
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStart.set(e.x, e.y)
                    touchState = 0
                    // The slide starts only after a 300 ms hold; obtain copies the event because
                    // the framework recycles the original after dispatch.
                    if (slideCtrl) handler.postDelayed(GestureSliderRunnable(this, MotionEvent.obtain(e), activity).also { slideTask = it }, 300)
                }
                MotionEvent.ACTION_MOVE -> if (touchState == 1) {
                    val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // Moving up raises the value: with a maximum of 15, a height of 1500 px and a
                    // start of 5, a 300 px swipe up gives 5 + 300 × 15 / 1500 = 8, clamped to
                    // 0..15.
                    val volume = (volumeStart + (touchStart.y - e.y) * max / v.height).toInt().coerceIn(0, max)
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                    slider.progress = volume
                    sliderText.text = volume.toString()
                    return true
                } else if (touchState == 2) {
                    // Brightness moves by a full unit per view height: from 0.5, a 150 px swipe up
                    // on a 1500 px view gives 0.6. The floor of 0.01 keeps the screen from going
                    // fully dark.
                    windowParams.screenBrightness = (brightnessStart + (touchStart.y - e.y) / v.height).coerceIn(0.01f, 1f)
                    window.attributes = windowParams
                    slider.progress = (windowParams.screenBrightness * 100).toInt()
                    sliderText.text = slider.progress.toString()
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Lifting the finger before 300 ms cancels the pending slide.
                    slideTask?.let { handler.removeCallbacks(it) }
                    if (touchState != 0) {
                        touchState = 0
                        sliderLayout.visibility = View.GONE
                        return true
                    }
                    // A tap is a press shorter than 300 ms; two taps within 400 ms of each other
                    // post the toggle.
                    if (e.actionMasked == MotionEvent.ACTION_UP && e.eventTime - e.downTime < 300) {
                        if (e.eventTime - lastTap < 400) handler.post(ActionRunnable(1, activity))
                        lastTap = e.eventTime
                    }
                }
            }
            // Unconsumed events go on to the WebView.
            return false
        }
    }

    /** The first-use guides laid over the player, and the machine-translation warning. */
    inner class GuideOverlay {
        val outer = this@PlayerActivity
        val guide = TourGuideController(outer, CrashReporter)
        var shown = false
        var pendingShow = false
        var pausedByWarning = false

        fun inflateOverlay(layoutId: Int): View {
            val base = findViewById<ViewGroup>(R.id.baseLayout)
            // Inflating against the base layout without attaching gives the view its params from
            // that layout; it is then added on top.
            return layoutInflater.inflate(layoutId, base, false).also { base.addView(it) }
        }

        fun showMachineTranslationWarning() {
            if (!AppConfig.translationWarning) return
            // Waits for the guide on screen; ResumePlaybackAction shows it afterwards.
            if (shown) { pendingShow = true; return }
            pausedByWarning = true
            // The page video is paused through script while the warning is up; pausedByWarning
            // lets the dismiss handler tell this pause apart.
            webview.loadUrl("javascript:{videoNode.pause()}")
            // The switch's listener handles the "do not show again" choice.
            val dontShow = Switch(outer).apply { setText(R.string.do_not_show_again); setOnCheckedChangeListener(ToggleListener()) }
            AlertDialog.Builder(outer).setTitle(R.string.warning).setMessage(R.string.machine_translation_warning).setView(dontShow)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(DialogDismissHandler(outer, true, this)).show()
        }
    }
}
