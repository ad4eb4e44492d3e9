/*
 * Adapts three callbacks to a single consumer. Mode 0 wraps the stored reason and
 * ApiConnectorException in an AdLoaderException and reports it with the loader to the accepted i.e
 * listener. Mode 1, given an m web view, passes its Context and the stored data provider to the
 * presenter's i, then calls the presenter's callback with the stored text and presenter.e.e. Any
 * other mode, including a negative one, forwards an accepted String with the stored web view to
 * the stored listener.
 */
package com.smaato.sdk.core.ad;

import android.content.Context;
import android.view.View;

import com.smaato.sdk.core.api.ApiConnectorException;

import java.util.Objects;

/**
 * The mode picks one of three actions, target, secondary and argument hold values specific to
 * that mode, and obj is the accepted value.
 */
public final class h implements com.smaato.sdk.core.util.fi.b {
    public final int mode;
    public final Object target;
    public final Object secondary;
    public final Object argument;

    public h(int mode, Object target, Object secondary, Object argument) {
        this.mode = mode;
        this.target = target;
        this.secondary = secondary;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                i loader = (i) target;
                i.d reason = (i.d) secondary;
                ApiConnectorException apiConnectorException = (ApiConnectorException) argument;
                i.e listener = (i.e) obj;
                // Only the loader is null-checked here; a null listener throws a
                // NullPointerException on the call below.
                Objects.requireNonNull(loader);
                listener.a(loader, new AdLoaderException(reason, apiConnectorException));
                return;
            }
            case 1: {
                com.smaato.sdk.richmedia.mraid.presenter.e presenter = (com.smaato.sdk.richmedia.mraid.presenter.e) target;
                com.smaato.sdk.richmedia.mraid.dataprovider.f dataProvider = (com.smaato.sdk.richmedia.mraid.dataprovider.f) secondary;
                String text = (String) argument;
                View view = (com.smaato.sdk.richmedia.widget.m) obj;
                Objects.requireNonNull(presenter);
                Context context = view.getContext();
                presenter.i.b(context, dataProvider);
                com.smaato.sdk.core.util.fi.a<String, com.smaato.sdk.richmedia.mraid.dataprovider.d> callback = presenter.m;
                // A null callback just skips the notification; the context binding above has
                // already happened.
                if (callback != null) {
                    callback.a(text, presenter.e.e);
                }
                return;
            }
            default: {
                com.smaato.sdk.richmedia.widget.m webView = (com.smaato.sdk.richmedia.widget.m) target;
                com.smaato.sdk.richmedia.widget.q container = (com.smaato.sdk.richmedia.widget.q) secondary;
                com.smaato.sdk.richmedia.widget.m.d listener = (com.smaato.sdk.richmedia.widget.m.d) argument;
                String text = (String) obj;
                // webView is checked before the container is touched, so a null webView fails
                // before tapped changes.
                Objects.requireNonNull(webView);
                // The default mode clears tapped before notifying the listener, so the listener
                // already sees it as false.
                container.tapped = false;
                listener.h(webView, text);
                return;
            }
        }
    }
}
