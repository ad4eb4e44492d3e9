// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.analytics;

public class AnalyticsConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public AnalyticsConsumer(int p0) {}
    public void accept(Object p0) {}
}
