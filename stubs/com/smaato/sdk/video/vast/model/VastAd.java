// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class VastAd {
    public VastAd(Object... a) {}
    public VastWrapper wrapper;
    public Object errorCode, id, source, conditionalAd, sequence;
}
