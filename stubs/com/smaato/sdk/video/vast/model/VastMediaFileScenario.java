// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class VastMediaFileScenario {
    public VastMediaFileScenario(Object... a) {}
    public VastScenarioCreativeData creativeData;
    public MediaFile mediaFile;
    public long duration, skipOffset;
    public AdParameters adParameters;
    public VideoClicks videoClicks;
    public VastIconScenario iconScenario;
    public Object trackingEvents;
}
