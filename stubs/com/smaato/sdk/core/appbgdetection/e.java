// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.appbgdetection;

import android.os.Handler;

public class e {
    public Handler a;
    public com.smaato.sdk.core.log.g c;
    public b d;
    public void a(String name, Runnable action, long delay, Object listener) {}
    public void b() {}
    public static class a {
        public e outer;
    }
    public static class b implements Runnable {
        public Handler u;
        public long w, x, y;
        public Object s;
        public c v;
        public boolean a() { return false; }
        public void run() {}
    }
    public interface c {
        void b();
    }
}
