/*
 * Keeps the ad holder it is constructed with as a public final field, and defines no other state
 * or behavior.
 */
package com.smaato.sdk.video.vast.build;

public final class VastWrapperPicker {

    public final VastAdHolder adHolder;

    public VastWrapperPicker(
            VastCompanionPicker companionPicker,
            CompanionScenarioBuilder companionScenarioBuilder,
            VastAdHolder adHolder,
            VastTracking vastTracking
    ) {
        this.adHolder = adHolder;
    }

}
