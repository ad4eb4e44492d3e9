// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.ad;
public class ModelUtils {
    public static void requireNonNull(Object o, String m) {}
    public static void checkNotNull(Object o, String m) {}
    public static java.util.List toUnmodifiableList(Object o) { return null; }
    public static java.util.List copyList(Object o) { return null; }
}
