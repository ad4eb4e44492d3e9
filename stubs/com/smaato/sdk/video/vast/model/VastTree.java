// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class VastTree {
    public VastTree(Object... a) {}
    public List<VastAd> ads;
    public List<String> errors;
    public Object version;
    public List<VastCreative> vastCreatives;
}
