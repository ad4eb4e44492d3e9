// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class g {
    public static Object a(com.smaato.sdk.core.di.d resolver) { return null; }
}
