// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class Icon {
    public Icon(Object... a) {}
    public static class Builder {
        public List viewTrackings, staticResources, iFrameResources, htmlResources;
        public Object program, width, height, xPosition, yPosition, duration, offset, apiFramework, pxRatio, iconClicks;
    }
}
