// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.analytics;

public class Analytics {
    public java.util.List<AnalyticsModule> modules;
}
