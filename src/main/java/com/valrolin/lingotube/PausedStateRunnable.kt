/*
 * Mode 0 sends the activity's current on-paused caption mode into the page script and has it
 * reapply the caption config; any other mode reprocesses the activity's current intent.
 */
package com.valrolin.lingotube

import com.valrolin.ui.NestedHTML5WebView

internal class PausedStateRunnable(
        private val activity: PlayerActivity,
        private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.findViewById<NestedHTML5WebView>(R.id.webview).loadUrl("javascript:{lingoApp.config.modeOnPaused=${activity.onPausedMode};lingoApp.handleCaptionConfig()}")
            else -> activity.handleIntent(activity.intent)
        }
    }
}
