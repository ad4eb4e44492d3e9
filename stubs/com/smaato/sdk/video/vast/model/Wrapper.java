// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class Wrapper {
    public Wrapper(Object... a) {}
    public static class Builder {
        public List entries, impressions, errorUrls, creatives, adVerifications, blockedAdCategories;
        public Boolean followAdditionalWrappers, allowMultipleAds, fallbackOnNoAd;
        public Object adSystem, vastAdTagUri, viewableImpression, extensions;
        public ContentInfo info;
    }
}
