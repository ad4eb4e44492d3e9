// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.tracker;

public class d {
    public java.lang.ref.WeakReference<android.view.View> viewRef;
    public double visibleRatio;
    public long visibleTimeMillis;
    public Object listener;
    public void a(b state) {}
    public void b() {}
    public static class b {
        public long lastCheckTime, visibleTime;
        public boolean wasVisible;
    }
}
