// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

public class x {
    public static int a(android.content.Context context, Object value) { return 0; }
}
