// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.ad;
public class d extends com.smaato.sdk.core.ad.e0 {
    public d() { super(null); }
    public void n() {}
}
