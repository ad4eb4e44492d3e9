// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class IconClicks {
    public IconClicks(Object... a) {}
    public static class Builder {
        public List clickTrackings;
        public Object clickThrough;
        public void setIconClickThrough(String s) {}
    }
}
