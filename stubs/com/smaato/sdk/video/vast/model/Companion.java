// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class Companion {
    public List<VastStaticResource> staticResources;
    public List<String> iframeResources, htmlResources;
    public Object creativeItems, companionResources, altText, adParameters, width, height, expandedWidth, expandedHeight, minBitrate, maxBitrate, bitrate, companionId, clickThrough, apiFramework, metadata;
    public static class Builder {
        public AdParameters adParameters;
        public List trackingEvents;
        public Float width;
        public void setAltText(String s) {}
        public void setCompanionClickThrough(String s) {}
    }
}
