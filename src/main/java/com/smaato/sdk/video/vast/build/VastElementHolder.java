/*
 * Holds one IconScenarioBuilder in a final field that is set once at construction.
 */
package com.smaato.sdk.video.vast.build;

public final class VastElementHolder {

    public final IconScenarioBuilder iconScenarioBuilder;

    public VastElementHolder(IconScenarioBuilder iconScenarioBuilder) {
        this.iconScenarioBuilder = iconScenarioBuilder;
    }


}
