/*
 * Runnable with two jobs: kind 0 passes owner.timer.a the milliseconds left before the ad expires,
 * and any other kind shows the Snackbar held in an ObjectRef.
 */
package com.smaato.sdk.core.ad

import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.internal.Ref

class e(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = target as AdInteractor<*>
                val expiry = owner.adObject.a().b.expiry
                val remaining = expiry.timestamp - System.currentTimeMillis()
                // Expired ads clamp to 0: expiry 1000 at now 1500 gives 0.
                owner.timer.a(if (remaining <= 0L) 0L else remaining)
            }
            else -> {
                val snackbarRef = target as Ref.ObjectRef<*>
                (snackbarRef.element as Snackbar).show()
            }
        }
    }
}
