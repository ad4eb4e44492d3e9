// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.browser;

public class BrowserConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public BrowserConsumer(int p0) {}
    public void accept(Object p0) {}
}
