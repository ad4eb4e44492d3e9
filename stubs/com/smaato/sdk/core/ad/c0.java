// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class c0 {
    public int c;
    public Ticker d_3;
    public void a(Runnable task) {}
    public interface Ticker {
        void b();
    }
}
