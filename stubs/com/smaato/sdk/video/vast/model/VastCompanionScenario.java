// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class VastCompanionScenario {
    public VastCompanionScenario(Object... a) {}
    public VastScenarioCreativeData creativeData;
    public ResourceData resourceData;
    public String id, clickThrough, apiFramework, adSlotId, altText;
    public Float width, height, assetWidth, assetHeight, expandedWidth, expandedHeight, pxRatio;
    public AdParameters adParameters;
    public Object trackingEvents, clickTrackings;
}
