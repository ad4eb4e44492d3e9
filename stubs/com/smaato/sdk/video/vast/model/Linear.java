// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class Linear {
    public Linear(Object... a) {}
    public List mediaFiles;
    public String duration;
    public VideoClicks videoClicks;
    public AdParameters adParameters;
    public Object icons, skipOffset, trackingEvents;
    public static class Builder {
        public Object skipOffset, mediaFiles, trackingEvents, icons, adParameters, duration, videoClicks;
    }
}
