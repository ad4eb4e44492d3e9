package com.google.firebase.concurrent

import android.graphics.Rect
import android.os.SystemClock

import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.SplashActivity
import com.valrolin.lingotube.SplashFinishAction

class d(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val arg: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val task = target as Runnable
                val completer = arg as DelegatingScheduledFuture.Completer<Any?>
                // A failure is passed to the completer and not rethrown. On success this branch
                // does not complete the completer.
                try {
                    task.run()
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            1 -> {
                val tracker = target as com.smaato.sdk.core.tracker.d
                val state = arg as com.smaato.sdk.core.tracker.d.b
                // When get() returns null, nothing runs and tracker.a(state) is not called again.
                tracker.viewRef.get()?.let { view ->
                    val now: Long = SystemClock.uptimeMillis()
                    com.smaato.sdk.core.util.w.d()
                    val rect = Rect()
                    // Counts as visible only with window focus, a non-zero size, shown, and a
                    // visible area of at least tracker.visibleRatio of the full area. For example, a
                    // 100x200 view with tracker.visibleRatio 0.5 needs 10000 px on screen.
                    val isObscured: Boolean = !(view.hasWindowFocus() && view.width > 0 && view.height > 0 && view.isShown && view.getGlobalVisibleRect(rect)
                            && (rect.height() * rect.width() >= view.width * view.height * tracker.visibleRatio))
                    // state.wasVisible records that the previous check was visible, so only time
                    // spent visible is added to state.visibleTime.
                    if (state.wasVisible) {
                        state.visibleTime += now - state.lastCheckTime
                        // Once state.visibleTime reaches tracker.visibleTimeMillis the listener is
                        // notified and tracker.a(state) is not called again.
                        if (state.visibleTime >= tracker.visibleTimeMillis) {
                            val listener = tracker.listener
                            val action = com.smaato.sdk.core.browser.l(1)
                            if (listener != null) {
                                action.accept(listener)
                            }
                        } else {
                            state.lastCheckTime = now
                            state.wasVisible = !isObscured
                            tracker.a(state)
                        }
                    } else {
                        state.lastCheckTime = now
                        state.wasVisible = !isObscured
                        tracker.a(state)
                    }
                }
            }
            else -> {
                val activity = target as SplashActivity
                val dots = arg as SplashActivity.ProgressDotsTask
                AppConfig.initRemoteConfig(activity, SplashFinishAction(activity, dots))
            }
        }
    }
}
