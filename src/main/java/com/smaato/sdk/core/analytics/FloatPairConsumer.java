package com.smaato.sdk.core.analytics;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Forwards the stored x and y, in that order, to onPositionChanged.
 */
public final class FloatPairConsumer implements Consumer {
    public final float x;

    public final float y;

    @Override
    public final void accept(Object analyticsListener) {
        ((AnalyticsListener) analyticsListener).onPositionChanged(this.x, this.y);
    }

    public FloatPairConsumer(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
