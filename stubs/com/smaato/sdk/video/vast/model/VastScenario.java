// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class VastScenario {
    public VastScenario(Object... a) {}
    public AdSystem adSystem;
    public String adTitle, description, adServingId;
    public Advertiser advertiser;
    public ViewableImpression viewableImpression;
    public VastMediaFileScenario mediaFileScenario;
    public VastCompanionScenario companionScenario;
    public Object impressions, adVerifications, categories, errors, blockedAdCategories;
}
