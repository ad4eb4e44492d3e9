// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class c0 {
    public int interval;
    public Ticker ticker;
    public void schedule(Runnable task) {}
    public interface Ticker {
        void stop();
    }
}
