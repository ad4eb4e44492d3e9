/*
 * Runnable that finds the player's web view and runs lingoApp.setFullScreen(true) in its page
 * through a javascript: URL.
 */
package com.valrolin.lingotube;

import com.valrolin.ui.NestedHTML5WebView;

public final class SetFullScreenRunnable implements Runnable {
    public final PlayerActivity activity;

    public SetFullScreenRunnable(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NestedHTML5WebView webview = activity.viewById(R.id.webview);
        webview.loadUrl("javascript:lingoApp.setFullScreen(true)");
    }
}
