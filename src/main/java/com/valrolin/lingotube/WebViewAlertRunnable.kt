/*
 * Shows a message from the web page as a long Snackbar over the WebView, prefixed with "Alert from
 * WebView:".
 */
package com.valrolin.lingotube

import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.activity_player.*

class WebViewAlertRunnable(val activity: PlayerActivity, val message: String) : Runnable {
    public override fun run() {
        val snackbar = Snackbar.make(activity.webview, "Alert from WebView: $message", Snackbar.LENGTH_LONG)
        snackbar.setAction("Action", null)
        snackbar.show()
    }
}
