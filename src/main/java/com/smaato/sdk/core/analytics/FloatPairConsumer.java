/*
 * Consumer that replays one position update onto an AnalyticsListener, using values captured at
 * construction.
 */
package com.smaato.sdk.core.analytics;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Forwards the stored position and duration, in that order, to onPositionChanged.
 */
public final class FloatPairConsumer implements Consumer {
    public final float position;

    public final float duration;

    /**
     * The argument must be an AnalyticsListener; any other object throws ClassCastException.
     */
    @Override
    public final void accept(Object analyticsListener) {
        ((AnalyticsListener) analyticsListener).onPositionChanged(this.position, this.duration);
    }

    public FloatPairConsumer(float position, float duration) {
        this.position = position;
        this.duration = duration;
    }
}
