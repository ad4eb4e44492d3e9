package com.google.firebase.concurrent

import com.valrolin.data.Translation
import com.valrolin.lingotube.PlayerActivity

class l(@JvmField val t: Any, @JvmField val s: Int, @JvmField val u: Any) : Runnable {

    override fun run() {
        when (s) {
            // Unlike the similar runners, the exception is both set on the completer and rethrown
            // to the caller.
            0 -> {
                val t = this.t as Runnable
                val u = this.u as DelegatingScheduledFuture.Completer<Any?>
                try {
                    t.run()
                } catch (e: Exception) {
                    u.setException(e)
                    throw e
                }
            }
            1 -> {
                com.smaato.sdk.core.util.notifier.d.e(t as com.smaato.sdk.core.util.notifier.d<Any?>, u)
            }
            else -> {
                // Any value of s above 1 takes this branch.
                val t = this.t as PlayerActivity
                val u = this.u as Translation
                t.loadDownloadLinks(u, null)
            }
        }
    }
}
