// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package com.google.android.gms.internal.consent_sdk;
public class e {
    public static void b(Object webView, String method, String json) {}
}
