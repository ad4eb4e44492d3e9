// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class k {
    public k(RichMediaView view, int k, q webView) {}
}
