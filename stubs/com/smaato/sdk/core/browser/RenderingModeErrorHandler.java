// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.browser;

public class RenderingModeErrorHandler implements com.smaato.sdk.core.util.fi.Consumer {
    public RenderingModeErrorHandler(int p0) {}
    public void accept(Object o) {}
}
