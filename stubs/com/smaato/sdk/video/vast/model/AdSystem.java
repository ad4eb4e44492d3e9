// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class AdSystem {
    public AdSystem(Object... a) {}
    public static class Builder {
        public String name, version;
    }
}
