// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class VideoClicks {
    public VideoClicks(Object... a) {}
    public Object clickTrackings, customClicks, clickThrough;
    public static class Builder {
        public List clickTrackings, customClicks;
        public Object clickThrough;
    }
}
