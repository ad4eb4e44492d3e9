/*
 * Runs one of three tasks chosen by kind, with target and arg cast to the types that task needs.
 * Kind 0 passes an event to a handler. Kind 1 does a blocking HTTP fetch of a script, stores the
 * result on the activity and in its preferences, and then posts a follow-up runnable to the
 * activity's handler. Success and failure post different runnables, so the activity learns the
 * outcome either way. The remaining kind only sends an analytics event.
 */
package com.google.firebase.components

import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.PlayerActionRunnable
import com.valrolin.net.HttpFetcher

class o(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val arg: Any) : Runnable {

    override fun run() {
        // kind picks the task: 0 dispatches an event, 1 fetches the script, and any other value logs
        // analytics.
        when (kind) {
            0 -> {
                // The handler is stored as the entry's key, not its value.
                val entry = target as Map.Entry<*, *>
                val event = arg as Event<Any?>
                (entry.key as EventHandler<Any?>).handle(event)
            }
            1 -> {
                val activity = target as PlayerActivity
                val url = arg as String
                try {
                    HttpFetcher(0).apply {
                        // The request carries AppConfig.encodedKey in the X-LINGO header.
                        addHeader("X-LINGO", AppConfig.encodedKey)
                    }.apply {
                        // The fetched text is assigned to activity.lingoJs first, so the value
                        // saved under "lingojs" is the same string the activity holds.
                        activity.lingoJs = get(AppConfig.baseUrl + "/xp/js")
                        val pref = activity.pref
                        pref.putString("lingojs", activity.lingoJs)
                        pref.apply()
                        // Posting the follow-up to activity.handler runs it on that handler's
                        // thread, only after the fetch and the save have finished. url is passed
                        // through unchanged.
                        activity.handler.post(com.smaato.sdk.flow.FlowTaskRunnable(activity, 1, url))
                    }
                } catch (e: Exception) {
                    // Any Exception from the fetch or the save lands here. Instead of the
                    // FlowTaskRunnable, PlayerActionRunnable with kind 0 is posted.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    activity.handler.post(PlayerActionRunnable(activity, 0))
                }
            }
            else -> {
                val activity = target as PlayerActivity
                val host = arg as PlayerActivity.LingoHost
                // Logs "ACTION_PRACTICE_MODE" with the host's playMode under "mode".
                activity.tracker.analytics.logEvent("ACTION_PRACTICE_MODE", Bundle().apply { putString("mode", host.playMode) })
            }
        }
    }
}
