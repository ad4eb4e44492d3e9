// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.lifecycle;

public class b {
    public Runnable delayedRunnable;
    public int startedCount, resumedCount;
    public boolean pauseSent, stopSent;
    public Listener listener;
    public interface Listener {
        void b();
    }
    public static class b_2 {
        public void a() {}
    }
}
