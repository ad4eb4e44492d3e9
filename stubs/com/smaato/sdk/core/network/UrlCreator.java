// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class UrlCreator {
    public static String extractScheme(String p0) { return null; }
    public static boolean isSecureScheme(String p0) { return false; }
}
