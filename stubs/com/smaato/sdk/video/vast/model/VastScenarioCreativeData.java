// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class VastScenarioCreativeData extends VastAdSpec {
    public VastScenarioCreativeData(Object... a) {}
    public UniversalAdId universalAdId;
}
