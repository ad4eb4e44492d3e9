/*
 * Tracker whose constructor takes a VastBuildRegistry but stores nothing.
 */
package com.smaato.sdk.video.vast.build;

public final class VastErrorTracker {
    public VastErrorTracker(VastBuildRegistry vastBuildRegistry) {
    }
}
