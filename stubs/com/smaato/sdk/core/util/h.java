// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

public class h {
    public static boolean a(android.content.Context context, android.content.Intent intent) { return false; }
}
