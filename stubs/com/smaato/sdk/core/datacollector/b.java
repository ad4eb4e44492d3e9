// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.datacollector;

public class b {
    public b(String p0, boolean p1) {}
}
