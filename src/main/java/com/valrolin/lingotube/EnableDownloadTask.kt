/*
 * Calls the page's enableDownload handler with 'TED.com' by loading a javascript: URL in the
 * activity's webview.
 */
package com.valrolin.lingotube

import com.valrolin.ui.NestedHTML5WebView

internal class EnableDownloadTask(
    private val activity: PlayerActivity
) : Runnable {
    override fun run() {
        activity.findViewById<NestedHTML5WebView>(R.id.webview)
            .loadUrl("javascript:lingoApp.handler.enableDownload('TED.com')")
    }
}
