// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class CompanionAd {
    public CompanionAd(Object... a) {}
    public static class Builder {
        public List trackingEvents, companionClickTrackings, staticResources, iFrameResources, htmlResources;
        public Object id, width, height, assetWidth, assetHeight, expandedWidth, expandedHeight, apiFramework, adSlotId, pxRatio, renderingMode, altText, adParameters;
    }
}
