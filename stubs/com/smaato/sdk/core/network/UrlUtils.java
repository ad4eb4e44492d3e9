// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class UrlUtils {
    public static boolean isSecureScheme(String p0) { return false; }
    public boolean isValid(String p0) { return false; }
}
