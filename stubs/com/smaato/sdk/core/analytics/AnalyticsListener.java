// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.analytics;

import android.view.View;

import java.util.List;
import java.util.Map;

/** Two groups of implementors override different halves, so every method has an empty default. */
public interface AnalyticsListener {
    default void onSkipped() {}
    default void onProgress() {}
    default void onCompleted() {}
    default void onPositionChanged(float position, float duration) {}
    default void setVolume(float volume) {}
    default void onFailed() {}
    default void onStopped() {}
    default void onError() {}
    default void stop() {}
    default void start() {}
    default void onFinished() {}
    default void onLoaded() {}
    default void onResumed() {}
    default void onDismissed() {}
    default void detachView(View view) {}
    default void registerOverlays(View view, Map<String, List<VerificationResource>> resources) {}
    default void registerAdView(View view, Map<String, List<VerificationResource>> resources) {}
    default void setCallback(Callback callback) {}
    default void trackLoaded(Callback callback) {}
    default void trackStarted(float duration, float volume) {}
    default void trackImpression() {}
    default void trackPaused() {}
    default void trackResumed() {}
    default void stopTracking() {}
    default void startTracking() {}
    default void trackFirstQuartile() {}
    default void trackMidPoint() {}
    default void trackThirdQuartile() {}
    default void trackCompleted() {}
    default void trackBufferStart() {}
    default void trackBufferFinish() {}
    default void trackVolumeChange(float volume) {}
    default void trackVideoClicked() {}
    default void addFriendlyObstruction(View view) {}
    interface Callback {}
}
