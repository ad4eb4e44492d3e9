/*
 * Mode 0 sends the on-playing caption mode into the page script and reapplies the caption config,
 * the playing-state counterpart of PausedStateRunnable. Any other mode announces a finished
 * subtitle download in a snackbar.
 */
package com.valrolin.lingotube

import com.google.android.material.snackbar.Snackbar
import com.valrolin.ui.NestedHTML5WebView

internal class PlayerUiRunnable(
        private val activity: PlayerActivity,
        private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.findViewById<NestedHTML5WebView>(R.id.webview).loadUrl("javascript:{lingoApp.config.modeOnPlaying=${activity.onPlayingMode};lingoApp.handleCaptionConfig()}")
            else -> {
                // A destroyed activity gets no snackbar, since its web view can no longer host
                // one.
                if (activity.isDestroyed) return
                Snackbar.make(activity.findViewById<NestedHTML5WebView>(R.id.webview), activity.resources.getText(R.string.subtitle_download_completed), Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
