/*
 * Runs the player's download check, then asks the page's script through the WebView for the
 * current video's information.
 */
package com.valrolin.lingotube

import kotlinx.android.synthetic.main.activity_player.*

class DownloadCheckRunnable(val controls: PlayerActivity.LingoHost, val activity: PlayerActivity) : Runnable {
    override fun run() {
        controls.checkDownload()
        activity.webview.loadUrl("javascript:lingoApp.handler.getVideoInfo()")
    }
}
