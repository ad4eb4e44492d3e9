package com.google.firebase.concurrent

import android.graphics.Rect
import android.os.SystemClock

import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.SplashActivity
import com.valrolin.lingotube.SplashFinishAction

class d(@JvmField val t: Any, @JvmField val s: Int, @JvmField val u: Any) : Runnable {

    override fun run() {
        when (s) {
            0 -> {
                val t = this.t as Runnable
                val u = this.u as DelegatingScheduledFuture.Completer<Any?>
                // A failure is passed to the completer and not rethrown. On success this branch
                // does not complete the completer.
                try {
                    t.run()
                } catch (e: Exception) {
                    u.setException(e)
                }
            }
            1 -> {
                val t = this.t as com.smaato.sdk.core.tracker.d
                val u = this.u as com.smaato.sdk.core.tracker.d.b
                // When get() returns null, nothing runs and t.a(u) is not called again.
                t.a.get()?.let { view ->
                    val now: Long = SystemClock.uptimeMillis()
                    com.smaato.sdk.core.util.w.d()
                    val rect = Rect()
                    // Counts as visible only with window focus, a non-zero size, shown, and a
                    // visible area of at least t.c of the full area. For example, a 100x200 view
                    // with t.c 0.5 needs 10000 px on screen.
                    val isObscured: Boolean = !(view.hasWindowFocus() && view.width > 0 && view.height > 0 && view.isShown && view.getGlobalVisibleRect(rect)
                            && (rect.height() * rect.width() >= view.width * view.height * t.c))
                    // u.b records that the previous check was visible, so only time spent visible
                    // is added to u.c.
                    if (u.b) {
                        u.c += now - u.a
                        // Once u.c reaches t.d the listener is notified and t.a(u) is not called
                        // again.
                        if (u.c >= t.d) {
                            val listener = t.f
                            val action = com.smaato.sdk.core.browser.l(1)
                            if (listener != null) {
                                action.accept(listener)
                            }
                        } else {
                            u.a = now
                            u.b = !isObscured
                            t.a(u)
                        }
                    } else {
                        u.a = now
                        u.b = !isObscured
                        t.a(u)
                    }
                }
            }
            else -> {
                val t = this.t as SplashActivity
                val u = this.u as SplashActivity.ProgressDotsTask
                AppConfig.initRemoteConfig(t, SplashFinishAction(t, u))
            }
        }
    }
}
