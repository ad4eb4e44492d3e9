/*
 * Handles callbacks from the expanded web view. An f() error sets errored, and after that a()
 * calls presenter.i() instead of opening the expanded web view in a dialog, while b() calls
 * presenter.i() in every case.
 */
package com.smaato.sdk.richmedia.widget;

import androidx.annotation.NonNull;

public final class ExpandListener extends EmptyWebViewListener {
    public final RichMediaView richMediaView;

    /**
     * Starts false and is never reset here, so one error affects every later a().
     */
    public boolean errored;

    @Override
    public final void a() {
        if (errored) {
            richMediaView.presenter.i();
        } else {
            richMediaView.expandToDialog(richMediaView.expandedWebView, true);
            richMediaView.listener.onWebViewExpanded(richMediaView.expandedWebView);
        }
    }

    @Override
    public final void b() {
        richMediaView.presenter.i();
    }

    @Override
    public final void f(@NonNull String errorCode, @NonNull String errorMessage) {
        // This is set before the listener hears of the error, so an a() that follows takes the
        // presenter branch.
        errored = true;
        richMediaView.listener.onAdError(errorCode, errorMessage);
    }

    public ExpandListener(RichMediaView richMediaView) {
        this.richMediaView = richMediaView;
    }
}
