// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.openmeasurement;
public class g {
    public void b(android.webkit.WebView webView) {}
}
