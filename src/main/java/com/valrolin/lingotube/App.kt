package com.valrolin.lingotube

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import com.valrolin.common.Prefs
import com.valrolin.util.mediabrowser.MediaLoader
import java.io.File
import java.util.UUID

class App : Application() {

    override fun onCreate() {
        // Prefs is a process-wide singleton, built from the default SharedPreferences only when
        // none exists yet, so every later read here goes through the same instance.
        if (com.valrolin.common.Prefs.getInstance() == null) {
            com.valrolin.common.Prefs.setInstance(Prefs(PreferenceManager.getDefaultSharedPreferences(this)))
        }
        val prefs = com.valrolin.common.Prefs.getInstance()!!
        // Stored as a string and passed straight to setDefaultNightMode; a non-numeric value
        // throws here and aborts onCreate.
        val dark = prefs.getString2("darkTheme", "-1")!!.toInt()
        AppCompatDelegate.setDefaultNightMode(dark)

        try {
            // If the lookup fails, pendingLoads keeps whatever value it had.
            AlbumStore.pendingLoads = packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
            // ignore
        }

        AlbumStore.imageFolder = filesDir.absolutePath + "/images"
        // mkdir creates only the last level, which is enough because filesDir already exists.
        File(AlbumStore.getImageFolder()).also { if (!it.exists()) it.mkdir() }

        MediaLoader.setUseFilenameAsTitle(true)

        if (com.valrolin.common.Prefs.getInstance() == null) {
            com.valrolin.common.Prefs.setInstance(Prefs(PreferenceManager.getDefaultSharedPreferences(this)))
        }
        val xprefs = com.valrolin.common.Prefs.getInstance()!!
        // Device UUID: generated once and stored permanently
        AlbumStore.fallbackLang = xprefs.getString2("UUID", "")!!
        // Empty means no id has been stored yet, so one is generated on the first launch only;
        // apply() writes it asynchronously.
        if (AlbumStore.fallbackLang.isEmpty()) {
            AlbumStore.fallbackLang = UUID.randomUUID().toString()
            xprefs.putString("UUID", AlbumStore.fallbackLang)
            xprefs.apply()
        }

        if (AlbumStore.languagesPending) {
            AlbumStore.loadLanguages(this)
        }
        AlbumStore.foreignLang = xprefs.getString2("foreignLang", "")!!
        AlbumStore.buildLanguageMap(this)

        val langLevel = xprefs.getString2("preset", "-1")!!
        AlbumStore.warmupCount = langLevel.toInt()
        // -1 leaves retryDelay and retryCount untouched, 4 reads them from two separate
        // preferences, and any other value is used as a row index into levelTable.
        when (AlbumStore.warmupCount) {
            -1 -> {}
            4 -> {
                AlbumStore.retryDelay = xprefs.getString2("modeOnPlaying", "0")!!.toInt()
                AlbumStore.retryCount = xprefs.getString2("modeOnPaused", "0")!!.toInt()
            }
            else -> {
                AlbumStore.retryDelay = AlbumStore.levelTable[AlbumStore.warmupCount][0]
                AlbumStore.retryCount = AlbumStore.levelTable[AlbumStore.warmupCount][1]
            }
        }

        resources.getStringArray(R.array.speak_times)
        resources.getStringArray(R.array.repeat_counts_values)

        // getInt takes the default first and the key second.
        AlbumStore.maxItems = xprefs.getInt(NONE, "l.g.player")
        AlbumStore.busy = xprefs.getBoolean("l.g.fs", true)
        xprefs.getBoolean("l.g.dic", true)
        AlbumStore.bannerShown = xprefs.getBoolean("l.g.gt", true)
        xprefs.getBoolean("l.g.sco", true)
        AlbumStore.useCache = xprefs.getBoolean("l.nrv", AlbumStore.useCache)
        // When useCache is false, dialogCount and fetchIntervalSeconds keep their existing values.
        if (AlbumStore.useCache) {
            AlbumStore.dialogCount = xprefs.getInt(NONE, "l.ptm")
            AlbumStore.fetchIntervalSeconds = xprefs.getInt(AlbumStore.fetchIntervalSeconds, "crm.ask_review")
        }
        AlbumStore.uploadCheck = xprefs.getBoolean("up.uc", false)
        AlbumStore.captionsUrl = xprefs.getString2("up.uc_url", AlbumStore.captionsUrl)!!
        AlbumStore.searchLinkPattern = xprefs.getString2("ted.rxsearch", AlbumStore.searchLinkPattern)!!
        AlbumStore.channelIds = xprefs.getString2("youtube.downchannels", AlbumStore.channelIds)!!
        AlbumStore.retryLimit = xprefs.getString2("useLocalFile", "2")!!.toInt()
        AlbumStore.pendingCount = xprefs.getString2("dicservice", "0")!!.toInt()

        AlbumStore.debugMode = xprefs.getBoolean("autoLandscape", false)

        // Called last, after every AlbumStore field above has been set.
        super.onCreate()
    }

    override fun attachBaseContext(base: Context) {
        // Every later resource lookup through this Application uses the wrapped context.
        super.attachBaseContext(AlbumStore.wrapContext(base))
    }

    companion object {
        const val NONE = 0
    }
}
