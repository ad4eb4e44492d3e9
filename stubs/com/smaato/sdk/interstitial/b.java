// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.interstitial;

public class b {
    /** No ad service here: every request answers "no fill". */
    public static void loadAd(String adSpaceId, a listener) { listener.c(new androidx.constraintlayout.widget.i()); }
}
