/*
 * Consumer that captures one volume value and applies it through setVolume when accept runs; for
 * example, 0.5f is passed on unchanged.
 */
package com.smaato.sdk.core.analytics;

import com.smaato.sdk.core.util.fi.Consumer;

public final class FloatValueConsumer implements Consumer {
    public final float volume;

    @Override
    public final void accept(Object analyticsListener) {
        ((AnalyticsListener) analyticsListener).setVolume(this.volume);
    }

    public FloatValueConsumer(float volume) {
        this.volume = volume;
    }
}
