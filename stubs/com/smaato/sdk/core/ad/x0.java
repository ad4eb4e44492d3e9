// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class x0 {
    public interface a extends n.a<d0> {
        void m();
    }
    public interface b {
        void b();
        void a();
    }
}
