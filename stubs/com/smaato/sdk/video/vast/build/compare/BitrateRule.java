// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.build.compare;
public class BitrateRule {
    public BitrateRule(int bitrate, boolean wifi) {}
}
