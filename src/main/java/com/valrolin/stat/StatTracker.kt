/*
 * Reports usage to Firebase Analytics and batches play counts for the play-log upload.
 * Provider.get hands back the instance held in a volatile field, building one when none is stored
 * and recording each distinct Context passed in. Construction sets user properties and logs
 * app_open. logSelect and logEvent split ids such as yt_abc123 into a medium and an item id for
 * Analytics events. logSelect also counts views or time in playLogs and reschedules a LogFlusher
 * on the constructing thread's Handler.
 */
package com.valrolin.stat

import android.content.Context
import android.os.Bundle
import android.os.Handler

import com.google.firebase.analytics.FirebaseAnalytics
import com.valrolin.common.Prefs
import com.valrolin.lingotube.AppConfig

import java.util.Locale

class StatTracker {

    class Provider {
        operator fun invoke(context: Context) = get(context)

        fun get(context: Context): StatTracker {
            var instance = StatTracker.instance
            if (instance != null) {
                // Contexts are kept in a list that only grows, and each distinct one is added
                // once.
                if (!instance.contexts.contains(context))
                    instance.contexts.add(context)
                return instance
            }
            // The slow path builds a new tracker under the provider's lock and publishes it
            // through the volatile field.
            synchronized(this) {
                instance = StatTracker(context)
                if (!instance!!.contexts.contains(context))
                    instance!!.contexts.add(context)
                StatTracker.instance = instance
            }
            return instance!!
        }
    }

    companion object {
        val provider = Provider()

        @Volatile
        private var instance : StatTracker? = null
    }

    @JvmField val playLogs = HashMap<String, PlayLog>()
    val analytics : FirebaseAnalytics
    private val handler : Handler
    private val flushTask : Runnable = LogFlusher(this)
    val contexts = ArrayList<Context>()

    private constructor(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
        // Handler() binds to the Looper of the thread running this constructor, which must have
        // one. flushTask later runs on that same thread.
        handler = Handler()

        val country : String = AppConfig.getCountryCode(context)
        val prefs = Prefs.getInstance(context)
        // preset is stored as a string. The default "-1" maps to undefined, "0" maps to Manual,
        // and a non-numeric value throws NumberFormatException.
        val preset = prefs.getString("preset", "-1")!!.toInt()
        val mode : String = if (preset != 0) {
            preset.let {
                when (it) {
                    1 -> "Beginner"
                    2 -> "Intermediate"
                    3 -> "Advanced"
                    4 -> {
                        // Custom mode records both sub-settings, so modeOnPlaying 2 and
                        // modeOnPaused 1 give Custom-2,1.
                        val onPlaying = "Custom-" + prefs.getString("modeOnPlaying", "0")
                        val onPaused = "," + prefs.getString("modeOnPaused", "0")
                        onPlaying + onPaused
                    }
                    else -> "undefined"
                }
            }
        } else {
            "Manual"
        }

        analytics.setUserProperty("foreign", AppConfig.foreignLang)
        analytics.setUserProperty("lang", AppConfig.nativeLang)
        analytics.setUserProperty("country", country)
        analytics.setUserProperty("mode", mode)

        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        analytics.setUserProperty("vercode", pInfo.versionCode.toString())

        val openParams = Bundle()
        openParams.putString("foreign", AppConfig.foreignLang)
        openParams.putString("lang", AppConfig.nativeLang)
        openParams.putString("country", country)
        openParams.putString("mode", mode)
        analytics.logEvent("app_open", openParams)
    }

    fun logSelect(content : String, isTime : Boolean) {
        // content must contain '_', because otherwise indexOf gives -1 and substring(0, -1)
        // throws. For example, yt_abc123 gives medium YOUTUBE and id abc123, or TIME_YOUTUBE when
        // isTime is true.
        val sepIdx = content.indexOf('_')
        var medium = content.substring(0, sepIdx)
        medium = medium.uppercase(Locale.getDefault())

        if (medium == "YT") {
            medium = "YOUTUBE"
        }
        val id = content.substring(sepIdx + 1)
        if (isTime) {
            medium = "TIME_$medium"
        }
        val bundle = Bundle()
        // The medium itself is used as a parameter name holding the id, next to the standard
        // item_id and content_type.
        bundle.putString(medium, id)
        bundle.putString("item_id", id)
        bundle.putString("content_type", medium)

        analytics.logEvent("select_content", bundle)

        // Local videos - do not log
        if (!AppConfig.playLogEnabled || medium == "LOCAL" || medium == "TIME_LOCAL")
            return

        // Key format : {foreign_lang}_{content}_{native_lang}
        val contentId = AppConfig.foreignLang + "_" + content + "_" + AppConfig.nativeLang
        // The PlayLog keeps the full content with its prefix: foreign en, content yt_abc123 and
        // native ko give the key en_yt_abc123_ko and the id yt_abc123.
        var playLog = playLogs[contentId]

        if (playLog == null) {
            playLog = PlayLog(AppConfig.foreignLang, content, AppConfig.nativeLang)
            playLogs[contentId] = playLog
        }

        if (isTime)
            playLog.time += 1
        else
            playLog.views += 1

        // Each counted selection cancels the pending flush and schedules a new one 600000 ms (ten
        // minutes) later, so an upload happens only after ten quiet minutes.
        handler.removeCallbacks(flushTask)
        handler.postDelayed(flushTask, 600000)
    }

    fun logEvent(event: String, id: String) {
        // The same '_' rule as logSelect applies: without it, substring throws.
        val sepIndex = id.indexOf('_')
        var medium = id.substring(0, sepIndex)
        medium = medium.uppercase(Locale.getDefault())

        // Local videos - do not log
        if (medium == "LOCAL")
            return
        // LOCAL is tested before the YT rename and only without a TIME_ prefix.
        if (medium == "YT") {
            medium = "YOUTUBE"
        }
        val itemId = id.substring(sepIndex + 1)
        Bundle().let {
            it.putString(medium, itemId)
            analytics.logEvent(event, it)
        }
    }

}
