/*
 * Callback that closes the full-screen guide overlay and then resumes the WebView video through
 * the page's videoNode.play().
 */
package com.valrolin.lingotube

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.valrolin.ui.NestedHTML5WebView

class ResumeVideoAction(private val activity: PlayerActivity, private val view: View) : () -> Unit {
    /**
     * The overlay is removed before playback resumes; fullScreenGuide and l.g.fs are then cleared.
     */
    override fun invoke() {
        (activity.findCachedViewById(R.id.baseLayout) as CoordinatorLayout).removeView(view)
        (activity.findCachedViewById(R.id.webview) as NestedHTML5WebView).loadUrl("javascript:{videoNode.play()}")
        AppConfig.fullScreenGuide = false
        val editor = activity.pref
        editor.putBoolean("l.g.fs", false)
        // apply() commits the l.g.fs change made through activity.pref, while
        // AppConfig.fullScreenGuide is set only in memory.
        editor.apply()
    }
}
