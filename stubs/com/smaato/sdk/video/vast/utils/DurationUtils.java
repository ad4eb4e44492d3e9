// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.utils;
public class DurationUtils {
    public static long parseDuration(String s, Object logger) { return 0; }
    public static long parseSkipOffset(Object s, long duration, Object logger) { return 0; }
}
