// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.ad;
public class AdTargeting extends AdContext {
    public String connectionType;
    public int width, height;
    public static java.util.List toImmutableList(Object o) { return null; }
    public static java.util.ArrayList mergeLists(Object a, Object b) { return null; }
}
