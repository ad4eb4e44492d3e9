/*
 * Runs a script in the WebView that calls console.log(); if that throws, it logs the error's text
 * instead.
 */
package com.valrolin.lingotube

import com.valrolin.ui.NestedHTML5WebView

class WebViewPingRunnable(private val activity: PlayerActivity) : Runnable {
    override fun run() {
        val webView = activity.findCachedViewById(R.id.webview) as NestedHTML5WebView
        webView.loadUrl("javascript:{try{console.log()}catch(err){console.log(err.toString())}}")
    }
}
