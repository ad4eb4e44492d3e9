// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

public class u {
    public static boolean a(Object p0) { return false; }
}
