/*
 * Plays a video from a local URI in the player, then loads about:blank into the WebView in place
 * of the web page.
 */
package com.valrolin.lingotube

import android.net.Uri
import kotlinx.android.synthetic.main.activity_player.*

class LoadUriRunnable(val activity: PlayerActivity, val uri: Uri) : Runnable {
    public override fun run() {
        activity.playLocalVideo(uri)
        activity.webview.loadUrl("about:blank")
    }
}
