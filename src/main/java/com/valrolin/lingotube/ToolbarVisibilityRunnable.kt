/*
 * Shows or hides the player toolbar and resizes the web view to match. When the toolbar is
 * visible, the web view's bottom margin equals the toolbar height so the two don't overlap; when
 * it is hidden, the margin drops to zero.
 */
package com.valrolin.lingotube

import android.view.View
import android.widget.RelativeLayout
import com.valrolin.ui.NestedHTML5WebView

internal class ToolbarVisibilityRunnable(
        private val visible: Boolean?,
        private val host: PlayerActivity.LingoHost,
        private val activity: PlayerActivity
) : Runnable {
    override fun run() {
        // Without an explicit value, the toolbar shows once the page is ready outside full screen.
        val visible = this.visible ?: (host.pageReady && !activity.fullScreen)
        val params = host.webLayoutParams
        if (visible) {
            activity.findViewById<RelativeLayout>(R.id.toolbar).visibility = View.VISIBLE
            params.bottomMargin = host.toolbarHeight
        } else {
            activity.findViewById<RelativeLayout>(R.id.toolbar).visibility = View.GONE
            params.bottomMargin = 0
        }
        // Reassigning layoutParams is what makes the changed margin take effect in layout.
        activity.findViewById<NestedHTML5WebView>(R.id.webview).layoutParams = params
    }
}
