// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

import android.os.Handler;

public class k {
    public Handler handler;
    public boolean scheduled;
    public Runnable runnable;
    public k(long ttl, b listener) {}
    public void a(long delay) {}
    public interface b {
        void a();
    }
}
