// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class VastInline {
    public List<String> errors;
    public VastTree vastTree;
    public List<Creative> creatives;
    public String blockedAdCategories;
    public ViewableImpression viewableImpression;
    public Object impressions, adVerifications;
}
