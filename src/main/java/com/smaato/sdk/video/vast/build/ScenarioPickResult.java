/*
 * Carries the outcome of one scenario pick: error-tracking URLs, numeric error codes and the
 * chosen scenario. The scenario is null when nothing playable was found. Both sets must be
 * non-null.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.Objects;
import java.util.Set;

public final class ScenarioPickResult {

    public final Set<String> trackingUrls;
    public final Set<Integer> errorCodes;
    public final VastScenario scenario;

    public ScenarioPickResult(
            final Set<String> trackingUrls,
            final Set<Integer> errorCodes,
            final VastScenario scenario) {
        this.trackingUrls = Objects.requireNonNull(trackingUrls);
        this.errorCodes = Objects.requireNonNull(errorCodes);
        this.scenario = scenario;
    }
}
