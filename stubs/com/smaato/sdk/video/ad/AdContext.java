// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.ad;
public class AdContext {
    public static java.util.List copy(Object o) { return null; }
}
