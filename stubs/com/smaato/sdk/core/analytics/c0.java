// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.analytics;

public class c0 {
    public c0(int p0) {}
}
