// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class CompanionAds extends VastCompanionAds {
    public CompanionAds(Object... a) {}
    public static class Builder {
        public List companions;
    }
}
