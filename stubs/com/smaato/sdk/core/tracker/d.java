// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.tracker;

public class d {
    public java.lang.ref.WeakReference<android.view.View> a;
    public double c;
    public long d;
    public Object f;
    public void a(b state) {}
    public void b() {}
    public static class b {
        public long a, c;
        public boolean b;
    }
}
