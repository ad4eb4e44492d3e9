/*
 * Consumer that detaches a captured View from an AnalyticsListener when accept runs.
 */
package com.smaato.sdk.core.analytics;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewIntConsumer implements Consumer {
    public final int type;

    public final View view;

    @Override
    public final void accept(Object analyticsListener) {
        // Every tag reaches detachView with the stored view, because tag 0 and the default branch
        // make the same call.
        switch (type) {
            default:
                ((AnalyticsListener) analyticsListener).detachView(this.view);
                return;
            case 0:
                ((AnalyticsListener) analyticsListener).detachView(this.view);
                return;
        }
    }

    public ViewIntConsumer(View view, int type) {
        this.type = type;
        this.view = view;
    }
}
