/*
 * Runs one of three tasks chosen by kind. Kind 0 runs a task, and on an exception passes it to the
 * completer and then rethrows it. A successful run never touches the completer. Kind 1 calls d.e
 * with target and arg. Kinds above 1 load download links for a Translation, with null as the
 * second argument.
 */
package com.google.firebase.concurrent

import com.valrolin.data.Translation
import com.valrolin.lingotube.PlayerActivity

class l(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val arg: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val task = target as Runnable
                val completer = arg as DelegatingScheduledFuture.Completer<Any?>
                try {
                    task.run()
                } catch (e: Exception) {
                    completer.setException(e)
                    // Rethrowing means whatever runs this Runnable also sees the failure.
                    throw e
                }
            }
            1 -> {
                com.smaato.sdk.core.util.notifier.d.e(target as com.smaato.sdk.core.util.notifier.d<Any?>, arg)
            }
            else -> {
                // Any value of kind above 1 takes this branch.
                val activity = target as PlayerActivity
                val translation = arg as Translation
                activity.loadDownloadLinks(translation, null)
            }
        }
    }
}
