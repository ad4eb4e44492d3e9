// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.webview;

public class IgnoringErrorConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public IgnoringErrorConsumer(int p0) {}
    public void accept(Object o) {}
}
