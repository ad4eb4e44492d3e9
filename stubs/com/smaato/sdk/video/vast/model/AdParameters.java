// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class AdParameters {
    public AdParameters(Object... a) {}
    public static class Builder {
        public Object parameters;
        public Boolean xmlEncoded;
    }
}
