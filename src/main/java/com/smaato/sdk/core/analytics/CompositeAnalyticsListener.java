/*
 * Each event method here packages its call as a small Consumer object that carries the event
 * arguments and an int tag, then hands it to dispatch. For the consumer classes in this package,
 * the tag picks the branch in accept. For example, tag 0 in ConfirmActionConsumer calls
 * onCompleted, so onCompleted here forwards the same event. dispatch never calls a listener
 * itself; it wraps the consumer in a posted task. The listener list is taken once in the
 * constructor and never reassigned.
 */
package com.smaato.sdk.core.analytics;

import android.view.View;

import com.smaato.sdk.banner.widget.BannerActionConsumer;
import com.smaato.sdk.banner.widget.LifecycleConsumer;
import com.smaato.sdk.banner.widget.ModuleRegistrar;
import com.smaato.sdk.banner.widget.MultiConsumer;
import com.smaato.sdk.banner.widget.TrackingConsumer;
import com.smaato.sdk.core.util.ThreadUtils;
import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;
import java.util.Map;

public final class CompositeAnalyticsListener implements AnalyticsListener {
    /**
     * Final reference assigned once from the result of Lists.copyOf in the constructor.
     */
    public final List<AnalyticsListener> listeners;

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void detachView(View view) {
        // Tag 0 makes ViewIntConsumer call detachView with the captured view.
        dispatch(new ViewIntConsumer(view, 0));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onLoaded() {
        // onLoaded, onProgress, onStopped, onDismissed and setCallback build consumers from the
        // banner widget package, each with its own tag.
        dispatch(new TrackingConsumer(1));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onCompleted() {
        dispatch(new ConfirmActionConsumer(0));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void setVolume(float volume) {
        dispatch(new FloatValueConsumer(volume));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onResumed() {
        dispatch(new VoidActionConsumer(0));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void registerOverlays(View view, Map<String, List<VerificationResource>> map) {
        dispatch(new ViewMapConsumer(view, map));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onPositionChanged(float position, float duration) {
        // The order is kept: position then duration reach onPositionChanged exactly as received.
        dispatch(new FloatPairConsumer(position, duration));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onFinished() {
        dispatch(new ViewActionConsumer(0));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onSkipped() {
        // CallbackConsumer tag 0 maps back to onSkipped on each listener it is applied to.
        dispatch(new CallbackConsumer(0));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void setCallback(Callback callback) {
        dispatch(new MultiConsumer(2, callback));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void start() {
        dispatch(new TypedActionConsumer(0));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onProgress() {
        dispatch(new LifecycleConsumer(1));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onError() {
        dispatch(new PromptActionConsumer(0));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onStopped() {
        dispatch(new ModuleRegistrar(1));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void stop() {
        dispatch(new StateActionConsumer(0));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onDismissed() {
        dispatch(new BannerActionConsumer(1));
    }

    @Override // com.smaato.sdk.core.analytics.AnalyticsListener
    public final void onFailed() {
        dispatch(new MixedActionConsumer(0));
    }

    /**
     * The listeners are accepted as given; the stored list is whatever Lists.copyOf returns for
     * them.
     */
    public CompositeAnalyticsListener(List<AnalyticsListener> list) {
        this.listeners = Lists.copyOf(list);
    }

    /**
     * Runs nothing synchronously here: it wraps this composite, the constant 2 and the consumer in
     * a single-letter task class and passes that to ThreadUtils.post, so the timing of the
     * listener calls depends on that post.
     */
    public final void dispatch(Consumer<AnalyticsListener> consumer) {
        ThreadUtils.post(new com.google.android.datatransport.runtime.scheduling.jobscheduling.e(this, 2, consumer));
    }
}
