// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class v0 {
    public void e(Object listener) {}
    public interface a extends n.a<d0> {
        void b();
        void h();
    }
}
