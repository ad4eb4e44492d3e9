/*
 * Callback that resumes the video in the WebView, removes the overlay view from baseLayout, and
 * sets the player guide step to -1 both in AppConfig and in stored prefs.
 */
package com.valrolin.lingotube

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.valrolin.ui.NestedHTML5WebView

class GuideShownAction(private val activity: PlayerActivity, private val view: View) : () -> Unit {
    override fun invoke() {
        // start the player
        val webView = activity.findCachedViewById(R.id.webview) as NestedHTML5WebView
        webView.loadUrl("javascript:{videoNode.play()}")
        (activity.findCachedViewById(R.id.baseLayout) as CoordinatorLayout).removeView(view)

        // Both copies get -1, and apply() commits the edit made through activity.pref.
        AppConfig.playerGuideStep = -1
        val editor = activity.pref
        editor.putInt(-1, "l.g.player")
        editor.apply()
    }
}
