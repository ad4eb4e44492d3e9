// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.ad;
public class ListHelper {
    public static java.util.List copyOf(Object o) { return null; }
}
