/*
 * Holds process-wide settings as mutable fields, plus the helpers that fill or use them.
 * loadLanguages picks the native language, and buildLanguageMap derives code-to-name maps from the
 * current UI locale, so the maps must be rebuilt for the names to follow a new locale. The storage
 * permission flow spans two calls: requestStoragePermissions stores a pending callback that
 * onPermissionResult consumes.
 */
package com.valrolin.lingotube

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.valrolin.ad.AdManager
import com.valrolin.common.Prefs
import java.util.Locale
import java.util.TreeMap

/** The app's one configuration object. */
object AppConfig {
    /** Languages offered for both lists; display names come from the current UI locale. */
    private const val LANGUAGES = "ar,de,en,es,fr,hi,id,it,ja,ko,nl,pl,pt,pt_BR,ru,th,tr,vi,zh_CN,zh_TW"
    const val defaultLangList = "en,ja,ko"
    private const val PERMISSION_REQUEST = 7001
    /**
     * Chrome major versions below this get the update dialog in checkChromeVersion: Chrome/59
     * gives 59, which is below 60.
     */
    private const val MIN_CHROME = 60

    @JvmField var nativeLang = ""
    @JvmField var foreignLang = ""
    @JvmField var _UUID = ""
    @JvmField var vercode = 0
    @JvmField var imageFolder = ""
    @JvmField var languagesPending = true
    @JvmField var localeToDisplayName: Map<String, String> = HashMap()
    /**
     * A TreeMap keeps the display names sorted. If two codes shared a name, the later code in
     * LANGUAGES would win.
     */
    @JvmField var displayNameToLocale: Map<String, String> = TreeMap()
    @JvmField var preset = -1
    @JvmField var modeOnPlaying = 0
    @JvmField var modeOnPaused = 0
    /** Caption modes [while playing, while paused] per preset, as indices of R.array.mode_options. */
    @JvmField val levelTable = arrayOf(intArrayOf(0, 0), intArrayOf(0, 0), intArrayOf(1, 0), intArrayOf(3, 1))
    @JvmField var playerGuideStep = 0
    @JvmField var shownGuideStep = -1
    @JvmField var fullScreenGuide = true
    @JvmField var translationWarning = true
    @JvmField var askReview = true
    @JvmField var playCount = 0
    @JvmField var askReviewAfter = 10
    @JvmField var uploadCheck = false
    @JvmField var userCaptionUrl = ""
    @JvmField var searchLinkPattern = ""
    @JvmField var channelIds = ""
    @JvmField var useLocalFile = 2
    @JvmField var dictService = 0
    @JvmField var autoLandscape = false
    @JvmField var languageChanged = false
    @JvmField var catalogFetchTime: Long? = null
    @JvmField var adManager: AdManager? = null
    @JvmField var baseUrl = "https://app.example"
    @JvmField var encodedKey = ""
    @JvmField var loggingEnabled = false
    @JvmField var playLogEnabled = false
    @JvmField var sentenceLogEnabled = false
    @JvmField var contentLogUrl = ""
    @JvmField var playLogUrl = ""
    @JvmField var sentenceLogUrl = ""
    @JvmField var refreshIntervalMillis = 0L
    @JvmField var maxAttempts = 0
    /**
     * Android 13 (TIRAMISU) and later ask for READ_MEDIA_VIDEO; earlier versions ask for
     * READ_EXTERNAL_STORAGE.
     */
    @JvmField val storagePermissions = arrayOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE)
    @JvmField val names = arrayOf<String>()
    /**
     * Set only while a permission request is pending, and a new request replaces an unanswered
     * one.
     */
    private var permissionCallback: ((Any?) -> Unit)? = null

    /**
     * Splits on the underscore: "pt_BR" gives Locale("pt", "BR"), and "ja" gives Locale("ja").
     * Parts after the second are ignored.
     */
    fun toLocale(code: String): Locale = code.split("_").let { if (it.size > 1) Locale(it[0], it[1]) else Locale(it[0]) }

    /** Runs before App.onCreate, so it reads the default preferences itself. */
    @JvmStatic fun wrapContext(base: Context): Context {
        // Without a saved nativeLang, the base context is returned unchanged.
        val lang = PreferenceManager.getDefaultSharedPreferences(base).getString("nativeLang", null) ?: return base
        val conf = Configuration(base.resources.configuration)
        conf.setLocale(toLocale(lang))
        return base.createConfigurationContext(conf)
    }

    /** Reads the native language (the device language by default) and builds the language maps. */
    @JvmStatic fun loadLanguages(context: Context) {
        languagesPending = false
        // Uses language_country when that pair is listed, else the bare language: a zh_TW device
        // gives "zh_TW", and a de_AT device gives "de".
        val device = Locale.getDefault().let { if (LANGUAGES.split(",").contains("${it.language}_${it.country}")) "${it.language}_${it.country}" else it.language }
        // A saved preference wins. Otherwise an unlisted device code falls back to "en", so a
        // sv_SE device gives "en".
        nativeLang = PreferenceManager.getDefaultSharedPreferences(context).getString("nativeLang", null)
            ?: if (LANGUAGES.split(",").contains(device)) device else "en"
        buildLanguageMap(context)
    }

    @JvmStatic fun buildLanguageMap(context: Context) {
        // Names are localized into the context's first configured locale, so a Japanese UI gives
        // Japanese language names.
        val ui = context.resources.configuration.locales[0]
        val names = LANGUAGES.split(",").associateWith { toLocale(it).getDisplayName(ui) }
        localeToDisplayName = names
        displayNameToLocale = TreeMap(names.entries.associate { it.value to it.key })
    }

    /** Fetches remote settings into prefs and AppConfig, then runs the callback once on the main thread, failure included. */
    @JvmStatic fun initRemoteConfig(activity: Activity, callback: () -> Unit) {
        val rc = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        rc.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(Prefs.getInstance(activity), rc))
            .addOnCompleteListener { callback() }
    }

    @JvmStatic fun initAds(activity: AppCompatActivity) {
        // Created once, so later calls, even from another activity, keep the first AdManager.
        if (adManager == null) adManager = AdManager(activity)
    }

    @JvmStatic fun requestStoragePermissions(activity: Activity, callback: (Any?) -> Unit) {
        // When every permission is already granted, the callback runs at once with 1 and no
        // request is made.
        if (storagePermissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) callback(1)
        else {
            permissionCallback = callback
            ActivityCompat.requestPermissions(activity, storagePermissions, PERMISSION_REQUEST)
        }
    }

    @JvmStatic fun onPermissionResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results are used only while a callback is pending, and a different request code leaves
        // that callback pending.
        val callback = permissionCallback ?: return
        if (requestCode != PERMISSION_REQUEST) return
        // Cleared before the callback is used, so a repeated result for the same request is
        // ignored.
        permissionCallback = null
        // An empty grantResults, as when the request is interrupted, counts as a denial. The
        // dialog's OK and Settings listeners are then given the callback.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) callback(1)
        else AlertDialog.Builder(activity).setTitle(R.string.warning).setMessage(R.string.storage_permission)
            .setPositiveButton(android.R.string.ok, CallbackOkClickListener { callback(it) })
            .setNeutralButton(R.string.settings, OpenSettingsListener(activity) { callback(it); true }).show()
    }

    /** Runs the callback when the WebView's Chrome is new enough, else asks for an update and closes. */
    @JvmStatic fun checkChromeVersion(activity: Activity, ua: String, callback: () -> Unit) {
        // Takes the major version after "Chrome/": a user agent with Chrome/58.0.3029 gives 58 and
        // shows the dialog. No match gives null, and the callback runs.
        val version = Regex("Chrome/(\\d+)").find(ua)?.groupValues?.get(1)?.toInt()
        if (version == null || version >= MIN_CHROME) callback()
        else AlertDialog.Builder(activity).setTitle(R.string.warning).setMessage(R.string.on_webview_upgrade)
            .setPositiveButton(android.R.string.ok, EmptyClickListener())
            .setOnDismissListener(ExitAfterDismissListener(activity, "com.google.android.webview")).show()
    }

    /** An external_files path (another app's content URI) names a file in external storage: its file:// URI, else null. */
    @JvmStatic fun externalFileUri(uri: Uri?): Uri? {
        val path = uri?.path ?: return null
        if (!path.startsWith("/external_files")) return null
        if (androidx.datastore.preferences.b.storageRoot == null) androidx.datastore.preferences.b.storageRoot = Environment.getExternalStorageDirectory().path
        return Uri.parse("file://" + path.replace("/external_files", androidx.datastore.preferences.b.storageRoot!!))
    }

    @JvmStatic fun openPlayStore(activity: Activity, pkg: String) {
        try {
            // Tries the store app first. When no activity handles the market URI, the web store
            // page opens instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
        }
    }

    /**
     * Falls back from the UI locale's country to the default locale's country, then to "US".
     */
    @JvmStatic fun getCountryCode(context: Context): String =
        context.resources.configuration.locales[0].country.ifEmpty { Locale.getDefault().country.ifEmpty { "US" } }
}

