/*
 * Closes the player guide overlay. It stores 1 under l.g.player, applies the preferences, hides
 * the overlay and schedules the next guide step 10000 ms later. Only when the player is
 * initialized does it resume the video and show a pending machine-translation warning.
 */
package com.valrolin.lingotube

import com.valrolin.ui.NestedHTML5WebView

internal class ResumePlaybackAction(
        private val activity: PlayerActivity,
        private val overlay: PlayerActivity.GuideOverlay
) : () -> Unit {
    override fun invoke() {
        activity.pref.putInt(1, "l.g.player")
        activity.pref.apply()
        overlay.shown = false
        activity.handler.postDelayed(GuideStepOneRunnable(), 10000L)
        if (!activity.initialized) return
        activity.findViewById<NestedHTML5WebView>(R.id.webview).loadUrl("javascript:{videoNode.play()}")
        if (overlay.pendingShow) {
            overlay.showMachineTranslationWarning()
        }
    }
}
