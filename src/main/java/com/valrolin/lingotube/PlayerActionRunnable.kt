/*
 * Runnable whose actionType picks its job: 0 shows a network warning dialog, and any other value
 * toggles playback through the page's lingoApp.togglePlay().
 */
package com.valrolin.lingotube

import com.valrolin.ui.NestedHTML5WebView

class PlayerActionRunnable(private val activity: PlayerActivity, private val actionType: Int) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                // network not available
                val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                builder.setTitle(R.string.warning)
                builder.setMessage(R.string.network_not_available)
                // The only button is the negative one, labeled OK, and its click goes to a
                // DialogClickHandler built with code 1.
                builder.setNegativeButton(android.R.string.ok, DialogClickHandler(activity, 1))
                builder.show()
            }
            else -> {
                val webView = activity.findCachedViewById(R.id.webview) as NestedHTML5WebView
                webView.loadUrl("javascript:lingoApp.togglePlay();")
            }
        }
    }
}
