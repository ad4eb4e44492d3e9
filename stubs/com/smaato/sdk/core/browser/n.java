// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.browser;

public class n implements com.smaato.sdk.core.util.fi.Consumer {
    public n(int p0) {}
    public void accept(Object p0) {}
}
