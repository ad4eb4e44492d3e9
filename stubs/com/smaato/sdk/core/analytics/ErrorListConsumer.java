// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.analytics;

public class ErrorListConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public ErrorListConsumer(Object p0, int p1) {}
    public void accept(Object o) {}
}
