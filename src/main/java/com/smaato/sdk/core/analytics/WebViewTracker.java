/*
 * ViewTracker variant that adds attach and detach calls taking a WebView.
 */
package com.smaato.sdk.core.analytics;

import android.webkit.WebView;

public interface WebViewTracker extends ViewTracker {
    void attachWebView(WebView webView);

    void detachWebView(WebView webView);
}
