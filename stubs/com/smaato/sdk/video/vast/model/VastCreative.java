// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class VastCreative extends VastAd {
    public VastWrapper vastWrapper;
    public VastInline vastInline;
}
