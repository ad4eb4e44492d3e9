// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.ad;
public class Checks {
    public static java.util.List normalizeList(Object o) { return null; }
    public static void requireNonNull(Object o, String m) {}
}
