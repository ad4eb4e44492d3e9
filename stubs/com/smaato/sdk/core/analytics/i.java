// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.analytics;

public class i {
    public void l(a callback) {}
    public void n() {}
    public void k() {}
    public void a() {}
    public void t() {}
    public void p() {}
    public static class a {}
}
