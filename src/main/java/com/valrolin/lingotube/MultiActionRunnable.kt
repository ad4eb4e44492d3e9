/*
 * Does one of three things chosen by kind. Kind 0 tells the page's script the app went to the
 * background, kind 1 sets the page video's time to the current video's position, and any other
 * kind hides a progress bar.
 */
package com.valrolin.lingotube

import android.view.KeyEvent
import androidx.core.widget.ContentLoadingProgressBar
import kotlinx.android.synthetic.main.activity_player.*

class MultiActionRunnable(val target: KeyEvent.Callback, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as PlayerActivity).webview.loadUrl("javascript:{lingoApp.onbackground()}")
            // Kind 1 does nothing when currentVideo is null.
            1 -> with (target as PlayerActivity) { currentVideo?.let { with (it) {
                        webview.loadUrl("javascript:videoNode.currentTime=$position")
            } } }
            // Hides the bar, but not before it has been shown for 500 ms.
            else -> (target as ContentLoadingProgressBar).hide()
        }
    }
}
