// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.ad;
public class e {
    public java.util.concurrent.atomic.AtomicReference<Object> adTracker;
    public static class c {
        public e this$0;
    }
}
