// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util.fi;

public class e {
    public static com.smaato.sdk.core.api.x b;
    public static Runnable a;
}
