package com.smaato.sdk.video.vast.build;

/**
 * Keeps the given VastAdHolder as its only state; it declares no methods.
 */
public final class VastWrapperPicker {

    public final VastAdHolder scenarioPicker;

    public VastWrapperPicker(
            VastCompanionPicker companionPicker,
            CompanionScenarioBuilder companionScenarioBuilder,
            VastAdHolder scenarioPicker,
            VastTracking vastTracking
    ) {
        this.scenarioPicker = scenarioPicker;
    }

}
