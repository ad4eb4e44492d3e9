// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

import android.view.View;

public class y {
    public static View a(View view) { return null; }
    public static void b(Object view) {}
}
