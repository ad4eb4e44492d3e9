// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class InLine {
    public InLine(Object... a) {}
    public static class Builder {
        public List impressions, categories, errorUrls, creatives;
        public List<Verification> adVerifications;
        public List<Extension> extensions;
        public Object adSystem, adTitle, adServingId, description, advertiser, viewableImpression;
    }
}
