// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.appbgdetection;

import android.os.Handler;

public class e {
    public Handler handler;
    public com.smaato.sdk.core.log.g logger;
    public b pausedAction;
    public void a(String name, Runnable action, long delay, Object listener) {}
    public void b() {}
    public static class a {
        public e outer;
    }
    public static class b implements Runnable {
        public Handler handler;
        public long delay, x, y;
        public Object name;
        public c listener;
        public boolean a() { return false; }
        public void run() {}
    }
    public interface c {
        void b();
    }
}
