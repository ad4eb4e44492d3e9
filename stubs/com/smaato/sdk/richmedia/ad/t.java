// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.ad;
public class t {
    public java.util.concurrent.atomic.AtomicReference<Object> adTracker;
    public com.smaato.sdk.core.log.g logger;
    public java.lang.ref.WeakReference<Object> viewRef;
    public java.lang.ref.WeakReference<Object> m_2;
    public static class c {
        public t this$0;
        public static class a {
            public c this$1;
        }
    }
}
