package com.smaato.sdk.video.vast.build;

/**
 * Keeps the given VastErrorTracker and VastBuildMapper as its only state; it declares no methods.
 */
public final class VastScenarioMerger {

    public final VastBuildMapper companionMerger;
    public final VastErrorTracker mediaFilePicker;

    public VastScenarioMerger(
            VastErrorTracker mediaFilePicker,
            VastBuildFactory urlScenarioPicker,
            VastBuildMapper companionMerger,
            VastBuildCache vastRules
    ) {
        this.mediaFilePicker = mediaFilePicker;
        this.companionMerger = companionMerger;
    }

}
