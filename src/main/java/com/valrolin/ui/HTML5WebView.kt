package com.valrolin.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * A WebView set up for the app's pages: they are driven through javascript: URLs and bridges, keep
 * DOM storage and start HTML5 video from code, without a user gesture.
 */
open class HTML5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.mediaPlaybackRequiresUserGesture = false
        webChromeClient = WebChromeClient()
    }
}
