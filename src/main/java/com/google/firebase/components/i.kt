/*
 * Runs one of two tasks chosen by kind, after casting target and arg to that task's types; a
 * mismatched cast throws ClassCastException. Kind 0 installs a provider into an OptionalProvider.
 * Under the provider's lock it takes the pending handler, clears it and sets the delegate, then
 * calls the handler outside the lock. Any other kind opens the language picker on a PlayerActivity
 * for a Download.
 */
package com.google.firebase.components

import com.google.firebase.inject.Provider
import com.valrolin.data.Download
import com.valrolin.lingotube.PlayerActivity

class i(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val arg: Any) : Runnable {

    override fun run() {
        // Any value of kind other than 0 takes the PlayerActivity branch.
        when (kind) {
            0 -> {
                val optional = target as OptionalProvider<Any?>
                val provider = arg as Provider<Any?>
                // A delegate other than EMPTY_PROVIDER means a provider was already installed, so
                // a second call fails.
                if (optional.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                } else {
                    val handler = synchronized(optional) {
                        val handler = optional.handler
                        optional.handler = null
                        optional.delegate = provider
                        handler
                    }

                    // The handler runs after the synchronized block ends, so its code never runs
                    // while the OptionalProvider's lock is held.
                    handler.handle(provider)
                }
            }
            else -> {
                val activity = target as PlayerActivity
                val download = arg as Download
                activity.showLanguagePicker(download)
            }
        }
    }
}
