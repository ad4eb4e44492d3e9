// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class VastIconConfig {
    public List<VastStaticResource> staticResources;
    public List<String> iframeResources, htmlResources;
    public String duration;
    public Object clickTrackings, width, height, offset, position;
}
