/*
 * Immutable holder that carries one IconScenarioBuilder reference, set at construction.
 */
package com.smaato.sdk.video.vast.build;

public final class VastAdHolder {

    public final IconScenarioBuilder iconScenarioBuilder;

    public VastAdHolder(IconScenarioBuilder iconScenarioBuilder) {
        this.iconScenarioBuilder = iconScenarioBuilder;
    }

}
