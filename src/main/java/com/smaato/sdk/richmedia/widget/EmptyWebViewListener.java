package com.smaato.sdk.richmedia.widget;

import androidx.annotation.NonNull;

/**
 * Fixes c(), c(url) and l(url, reExpand) of q.c as final no-ops, so subclasses supply only the
 * other callbacks.
 */
public class EmptyWebViewListener implements q.c {

    @Override
    public final void c() {
    }

    @Override
    public final void c(@NonNull String url) {
    }

    @Override
    public final void l(@NonNull String url, boolean reExpand) {
    }
}
