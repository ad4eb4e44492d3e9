// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class UniversalAdId {
    public UniversalAdId(Object... a) {}
    public static final UniversalAdId DEFAULT = new UniversalAdId(), UNKNOWN = new UniversalAdId();
    public static class Builder {
        public CharSequence idRegistry, idValue, value;
    }
}
