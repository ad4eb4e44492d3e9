package com.google.firebase.components

import com.google.firebase.inject.Provider
import com.valrolin.data.Download
import com.valrolin.lingotube.PlayerActivity

class i(@JvmField val t: Any, @JvmField val s: Int, @JvmField val u: Any) : Runnable {

    override fun run() {
        // Any value of s other than 0 takes the PlayerActivity branch.
        when (s) {
            0 -> {
                val t = this.t as OptionalProvider<Any?>
                val u = this.u as Provider<Any?>
                // provide() may run only once; a later call finds the delegate already replaced
                // and throws.
                if (t.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                } else {
                    // The handler is taken and cleared under the lock so only one caller receives
                    // it. handle() then runs outside the lock.
                    val handler = synchronized(t) {
                        val handler = t.handler
                        t.handler = null
                        t.delegate = u
                        handler
                    }

                    handler.handle(u)
                }
            }
            else -> {
                val t = this.t as PlayerActivity
                val u = this.u as Download
                t.showLanguagePicker(u)
            }
        }
    }
}
