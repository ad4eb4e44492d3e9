// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class Tracking {
    public static class Builder {
        public Object event, offset, url;
        public Tracking build() { return null; }
    }
}
