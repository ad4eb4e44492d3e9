/*
 * Keeps the error tracker and build mapper it is constructed with as public final fields, and
 * defines no other state or behavior.
 */
package com.smaato.sdk.video.vast.build;

public final class VastScenarioMerger {

    public final VastBuildMapper mapper;
    public final VastErrorTracker errorTracker;

    public VastScenarioMerger(
            VastErrorTracker errorTracker,
            VastBuildFactory factory,
            VastBuildMapper mapper,
            VastBuildCache cache
    ) {
        this.errorTracker = errorTracker;
        this.mapper = mapper;
    }

}
