package com.google.firebase.components

import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.PlayerActionRunnable
import com.valrolin.net.HttpFetcher

class o(@JvmField val t: Any, @JvmField val s: Int, @JvmField val u: Any) : Runnable {

    override fun run() {
        // s picks the task: 0 dispatches an event, 1 fetches the script, and any other value logs
        // analytics.
        when (s) {
            0 -> {
                val t = this.t as Map.Entry<*, *>
                val u = this.u as Event<Any?>
                (t.key as EventHandler<Any?>).handle(u)
            }
            1 -> {
                val t = this.t as PlayerActivity
                val u = this.u as String
                try {
                    HttpFetcher(0).apply {
                        addHeader("X-LINGO", AppConfig.encodedKey)
                    }.apply {
                        // The script is stored in lingoJs and saved under "lingojs" before the
                        // follow-up is posted, so it runs only after a successful fetch.
                        t.lingoJs = get2(AppConfig.baseUrl + "/xp/js")
                        val pref = t.pref
                        pref.putString("lingojs", t.lingoJs)
                        pref.apply()
                        t.handler.post(com.smaato.sdk.flow.FlowTaskRunnable(t, 1, u))
                    }
                } catch (e: Exception) {
                    // On any failure the exception is reported and the fallback action is posted
                    // instead of the success runnable.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    t.handler.post(PlayerActionRunnable(t, 0))
                }
            }
            else -> {
                val t = this.t as PlayerActivity
                val u = this.u as PlayerActivity.LingoHost
                // Logs "ACTION_PRACTICE_MODE" with the host's playMode under "mode".
                t.tracker.analytics.logEvent("ACTION_" + "PRACTICE_MODE", Bundle().apply { putString("mode", u.playMode) })
            }
        }
    }
}
