/*
 * Runs one of three deferred actions chosen by mode, casting target to the type that action needs,
 * so a target of the wrong type throws ClassCastException. Mode 0 moves focus to the option menu,
 * mode 1 toggles the page's video between play and pause through injected JavaScript, and any
 * other mode takes the listener branch.
 */
package com.valrolin.lingotube

import android.widget.LinearLayout
import com.valrolin.ui.NestedHTML5WebView

class ActionRunnable(
        private val mode: Int,
        private val target: Any
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as PlayerActivity
                activity.findViewById<LinearLayout>(R.id.optionmenu).requestFocus()
                return
            }
            1 -> {
                val activity = target as PlayerActivity
                // In one-tap play mode the play/pause toggle is skipped entirely.
                if (activity.oneTapPlay) return
                activity.findViewById<NestedHTML5WebView>(R.id.webview)
                        .loadUrl("javascript:{videoNode.paused?videoNode.play():videoNode.pause()}")
                return
            }
            else -> {
                // Passes the banner's current reference, if any, to the SDK consumer.
                val listener = target as com.smaato.sdk.banner.widget.f0.b
                val value = listener.outer().presenterRef.get()
                val consumer = com.smaato.sdk.banner.widget.m0(0, listener)
                if (value != null) {
                    consumer.accept(value)
                }
                return
            }
        }
    }
}
