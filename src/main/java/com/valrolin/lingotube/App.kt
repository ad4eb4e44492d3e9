/*
 * Sets up app-wide state when the process starts. It makes sure the Prefs singleton exists,
 * applies the stored night mode, creates the images folder, and copies stored preferences into
 * AppConfig fields, all before super.onCreate runs. The order matters in places: the UUID is read
 * before any new one is written, pending languages load before buildLanguageMap, and foreignLang
 * is assigned before buildLanguageMap uses it. attachBaseContext runs earlier still and swaps in
 * the context returned by AppConfig.wrapContext.
 */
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
        // The singleton is built from the default SharedPreferences only when no instance has been
        // set yet, so an existing instance is kept.
        if (com.valrolin.common.Prefs.getInstance() == null) {
            com.valrolin.common.Prefs.instance = Prefs(PreferenceManager.getDefaultSharedPreferences(this))
        }
        val prefs = com.valrolin.common.Prefs.getInstance()!!
        // The mode is stored as a string, and "-1" is the default when unset; toInt throws if the
        // stored text is not a number.
        val dark = prefs.getString("darkTheme", "-1")!!.toInt()
        AppCompatDelegate.setDefaultNightMode(dark)

        try {
            // If the lookup fails, vercode keeps whatever value it had.
            AppConfig.vercode = packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
            // ignore
        }

        AppConfig.imageFolder = filesDir.absolutePath + "/images"
        // mkdir creates only the final "images" segment, which works because filesDir already
        // exists.
        File(AppConfig.imageFolder).also { if (!it.exists()) it.mkdir() }

        MediaLoader.useFilenameAsTitle = true

        if (com.valrolin.common.Prefs.getInstance() == null) {
            com.valrolin.common.Prefs.instance = Prefs(PreferenceManager.getDefaultSharedPreferences(this))
        }
        val xprefs = com.valrolin.common.Prefs.getInstance()!!
        // Device UUID: generated once and stored permanently
        AppConfig._UUID = xprefs.getString("UUID", "")!!
        if (AppConfig._UUID.isEmpty()) {
            AppConfig._UUID = UUID.randomUUID().toString()
            xprefs.putString("UUID", AppConfig._UUID)
            xprefs.apply()
        }

        if (AppConfig.languagesPending) {
            // Languages must be loaded before the map is built on the next lines.
            AppConfig.loadLanguages(this)
        }
        AppConfig.foreignLang = xprefs.getString("foreignLang", "")!!
        // buildLanguageMap runs after foreignLang is assigned, so it can use the current learning
        // language.
        AppConfig.buildLanguageMap(this)

        AppConfig.preset = xprefs.getString("preset", "-1")!!.toInt()
        // -1 leaves modeOnPlaying and modeOnPaused untouched, 4 reads them from two separate
        // preferences, and any other value is used as a row index into levelTable.
        when (AppConfig.preset) {
            -1 -> {}
            4 -> {
                AppConfig.modeOnPlaying = xprefs.getString("modeOnPlaying", "0")!!.toInt()
                AppConfig.modeOnPaused = xprefs.getString("modeOnPaused", "0")!!.toInt()
            }
            else -> {
                // The preset is a row index here; for example, preset 2 sets modeOnPlaying to
                // levelTable[2][0] and modeOnPaused to levelTable[2][1].
                AppConfig.modeOnPlaying = AppConfig.levelTable[AppConfig.preset][0]
                AppConfig.modeOnPaused = AppConfig.levelTable[AppConfig.preset][1]
            }
        }

        resources.getStringArray(R.array.speak_times)
        resources.getStringArray(R.array.repeat_counts_values)

        // This Prefs getInt takes the default first and the key second, so NONE supplies 0 when
        // the key is missing.
        AppConfig.playerGuideStep = xprefs.getInt(NONE, "l.g.player")
        AppConfig.fullScreenGuide = xprefs.getBoolean("l.g.fs", true)
        xprefs.getBoolean("l.g.dic", true)
        AppConfig.translationWarning = xprefs.getBoolean("l.g.gt", true)
        xprefs.getBoolean("l.g.sco", true)
        // The current askReview value is the default, so an unset key leaves it unchanged.
        AppConfig.askReview = xprefs.getBoolean("l.nrv", AppConfig.askReview)
        // When askReview is false, playCount and askReviewAfter keep their existing values.
        if (AppConfig.askReview) {
            AppConfig.playCount = xprefs.getInt(NONE, "l.ptm")
            AppConfig.askReviewAfter = xprefs.getInt(AppConfig.askReviewAfter, "crm.ask_review")
        }
        AppConfig.uploadCheck = xprefs.getBoolean("up.uc", false)
        // Each of these string defaults is the existing AppConfig value, so a missing key keeps
        // it.
        AppConfig.userCaptionUrl = xprefs.getString("up.uc_url", AppConfig.userCaptionUrl)!!
        AppConfig.searchLinkPattern = xprefs.getString("ted.rxsearch", AppConfig.searchLinkPattern)!!
        AppConfig.channelIds = xprefs.getString("youtube.downchannels", AppConfig.channelIds)!!
        // Stored as a string, with "2" as the default.
        AppConfig.useLocalFile = xprefs.getString("useLocalFile", "2")!!.toInt()
        AppConfig.dictService = xprefs.getString("dicservice", "0")!!.toInt()

        AppConfig.autoLandscape = xprefs.getBoolean("autoLandscape", false)

        // Called last, after every AppConfig field above has been set.
        super.onCreate()
    }

    override fun attachBaseContext(base: Context) {
        // The base context is replaced by the one AppConfig.wrapContext returns before anything
        // else in the app uses it.
        super.attachBaseContext(AppConfig.wrapContext(base))
    }

    companion object {
        /**
         * Default for int preferences that have no stored value.
         */
        const val NONE = 0
    }
}
