// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class VastWrapper extends VastInline {
    public VastWrapper(Object... a) {}
    public Boolean followAdditionalWrappers;
    public String vastAdTagUri;
    public Object extensions, adSystem, allowMultipleAds, fallbackOnNoAd, adServingId, categories, adTitle, description, advertiser;
}
