// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class Creative {
    public Creative(Object... a) {}
    public Linear linear;
    public UniversalAdId universalAdId;
    public CompanionAds companionAds;
    public static class Builder {
        public Object id, sequence, adId, apiFramework;
        public UniversalAdId universalAdId;
        public CompanionAds companionAds;
        public Linear linear;
    }
}
