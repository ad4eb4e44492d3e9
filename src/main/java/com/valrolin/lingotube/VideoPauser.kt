/*
 * For state 1 or 2, pauses playback by running videoNode.pause() inside the webview's current
 * page; any other state does nothing.
 */
package com.valrolin.lingotube

import com.valrolin.ui.NestedHTML5WebView

internal class VideoPauser(
    private val activity: PlayerActivity,
) : (Int) -> Unit {

    override operator fun invoke(state: Int) {
        if(state == 1 || state == 2) {
            val webview = activity.viewById<NestedHTML5WebView>(R.id.webview)
            webview.loadUrl("javascript:videoNode.pause()")
        }
    }
}
