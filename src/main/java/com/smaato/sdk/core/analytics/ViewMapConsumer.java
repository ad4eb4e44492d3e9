/*
 * Consumer that passes a captured View and a map of overlay verification resources to an
 * AnalyticsListener's registerOverlays.
 */
package com.smaato.sdk.core.analytics;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Map;

public final class ViewMapConsumer implements Consumer {
    public final View view;

    public final Map overlays;

    @Override
    public final void accept(Object analyticsListener) {
        ((AnalyticsListener) analyticsListener).registerOverlays(this.view, this.overlays);
    }

    /**
     * Both values are stored as given and forwarded on every accept call.
     */
    public ViewMapConsumer(View view, Map overlays) {
        this.view = view;
        this.overlays = overlays;
    }
}
