/*
 * Wraps an OmidVideoTracker so that its calls cannot end the caller with IllegalArgumentException
 * or IllegalStateException. Every AnalyticsListener method forwards to the wrapped tracker through
 * runSafely, which catches those two types and logs them under the OPEN_MEASUREMENT category.
 * Other exceptions still propagate, such as the NullPointerException thrown by the null checks in
 * registerAdView.
 */
package com.smaato.sdk.openmeasurement;

import android.view.View;

import com.smaato.sdk.core.analytics.AnalyticsListener;
import com.smaato.sdk.core.analytics.VerificationResource;
import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;
import java.util.Map;

public final class SafeVideoTracker implements AnalyticsListener {

    public final Logger logger;
    /**
     * runSafely passes this object to each action, so the lambda parameters named tracker all
     * refer to it.
     */
    public final OmidVideoTracker tracker;

    public SafeVideoTracker(Logger logger, OmidVideoTracker tracker) {
        this.logger = logger;
        this.tracker = tracker;
    }

    @Override
    public final void trackLoaded(AnalyticsListener.Callback callback) {
        runSafely(tracker -> tracker.trackLoaded(callback));
    }

    @Override
    public final void trackStarted(float duration, float volume) {
        // Example: a zero duration makes VideoStartEvent throw IllegalArgumentException, which is
        // logged, and this call returns normally.
        runSafely(tracker -> tracker.trackStarted(duration, volume));
    }

    @Override
    public final void trackImpression() {
        runSafely(AnalyticsListener::trackImpression);
    }

    @Override
    public final void trackPaused() {
        runSafely(AnalyticsListener::trackPaused);
    }

    @Override
    public final void trackResumed() {
        runSafely(AnalyticsListener::trackResumed);
    }

    @Override
    public final void stopTracking() {
        runSafely(AnalyticsListener::stopTracking);
    }

    @Override
    public final void startTracking() {
        runSafely(AnalyticsListener::startTracking);
    }

    @Override
    public final void trackFirstQuartile() {
        runSafely(AnalyticsListener::trackFirstQuartile);
    }

    @Override
    public final void trackBufferFinish() {
        runSafely(AnalyticsListener::trackBufferFinish);
    }

    @Override
    public final void trackCompleted() {
        runSafely(AnalyticsListener::trackCompleted);
    }

    @Override
    public final void addFriendlyObstruction(View playerView) {
        runSafely(tracker -> tracker.addFriendlyObstruction(playerView));
    }

    @Override
    public final void registerAdView(View ownerView, Map<String, List<VerificationResource>> resources) {
        // A registration that fails one of its state checks is only logged; videoEvents is then
        // left unset or unchanged, so the playback calls that follow behave as they did before.
        runSafely(tracker -> tracker.registerAdView(ownerView, resources));
    }

    @Override
    public final void trackVolumeChange(float volume) {
        runSafely(tracker -> tracker.trackVolumeChange(volume));
    }

    @Override
    public final void trackVideoClicked() {
        runSafely(AnalyticsListener::trackVideoClicked);
    }

    @Override
    public final void trackBufferStart() {
        runSafely(AnalyticsListener::trackBufferStart);
    }

    @Override
    public final void trackThirdQuartile() {
        runSafely(AnalyticsListener::trackThirdQuartile);
    }

    @Override
    public final void trackMidPoint() {
        runSafely(AnalyticsListener::trackMidPoint);
    }

    /**
     * Runs the action synchronously on the calling thread. Only the two caught exception types
     * become a log entry, and every method uses the same message.
     */
    public final void runSafely(Consumer<AnalyticsListener> action) {
        try {
            action.accept(tracker);
        } catch (IllegalArgumentException | IllegalStateException e) {
            logger.e(
                    LogCategory.OPEN_MEASUREMENT,
                    e,
                    "VideoViewabilityTracker failed to perform action"
            );
        }
    }
}
