package com.iab.omid.library.smaato.e;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * <p>Custom WeakReference type class for android WebView.</p>
 */
public final class b extends WeakReference<WebView> {

    /**
     * Holds the web view weakly; get() returns null once it is collected.
     */
    public b(WebView webView) {
        super(webView);
    }
}
