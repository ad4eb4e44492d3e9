package com.smaato.sdk.banner.widget

import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager

import androidx.appcompat.widget.o2

import com.valrolin.lingotube.HideViewRunnable
import com.valrolin.lingotube.DictionaryActionHelper

/**
 * kind selects the branch, and target must match the type that branch casts to.
 */
class l0(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = (target as f0.b).outer()
                val view = owner.viewRef.get()
                if (view != null) {
                    com.smaato.sdk.core.util.w.c(null, f(view as j, 0))
                    throw NullPointerException()
                }
                val task: o2 = owner.reloadTask
                // The task is stored in k before it is passed to autoReloadTimer.schedule, so k already holds it
                // during that call.
                owner.k.set(task)
                owner.autoReloadTimer.schedule(task)
            }
            1 -> {
                val callback = target as com.smaato.sdk.richmedia.ad.t.c.a
                val outer = callback.`this$1`
                outer.`this$0`.logger.a(com.smaato.sdk.core.log.d.AD, "The url seems to be invalid")
                val ad = outer.`this$0`
                val view = ad.viewRef.get()
                val viewConsumer = o0(4)
                // Each one is reached only if still referenced; a missing view does not stop the
                // listener.
                if (view != null) {
                    viewConsumer.accept(view)
                }
                val listener = ad.m_2.get()
                val listenerConsumer = com.smaato.sdk.core.analytics.f0(5, callback)
                if (listener != null) {
                    listenerConsumer.accept(listener)
                }
            }
            2 -> {
                val controls = target as com.smaato.sdk.richmedia.widget.h
                val listener = controls.listener
                val consumer = com.smaato.sdk.core.api.j(2, controls)
                if (listener != null) {
                    consumer.accept(listener)
                }
            }
            else -> {
                val panel = target as DictionaryActionHelper
                // The blank page replaces the current content before the panel collapses.
                panel.webView.loadUrl("about:blank")
                val transition: Transition = ChangeBounds()
                transition.duration = 300L

                // Collapse the container height to 1px
                val container = panel.container
                // The transition must begin before the height change so that the change is
                // animated.
                TransitionManager.beginDelayedTransition(container, transition)
                val params = container.layoutParams
                params.height = 1
                container.layoutParams = params

                // The 400 ms delay is longer than the 300 ms transition, so HideViewRunnable runs
                // about 100 ms after the collapse finishes.
                container.postDelayed(HideViewRunnable(panel), 400L)
            }
        }
    }
}
