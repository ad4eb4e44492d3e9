package com.smaato.sdk.core.ad

import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.internal.Ref

class e(@JvmField val s: Int, @JvmField val t: Any) : Runnable {
    override fun run() {
        when (s) {
            0 -> {
                val owner = t as g<*>
                val timer = owner.b.a().b.g
                val remaining = timer.a - System.currentTimeMillis()
                // Remaining time is clamped at zero; a deadline passed 50 ms ago yields 0, not
                // -50.
                owner.c.a(if (remaining <= 0L) 0L else remaining)
            }
            else -> {
                val sb = t as Ref.ObjectRef<*>
                (sb.element as Snackbar).show()
            }
        }
    }
}
