package com.smaato.sdk.video.vast.build;

/**
 * Wraps one builder reference, fixed at construction; null is not rejected.
 */
public final class VastElementHolder {

    public final IconScenarioBuilder element;

    public VastElementHolder(IconScenarioBuilder element) {
        this.element = element;
    }


}
