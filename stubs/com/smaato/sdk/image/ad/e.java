// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.image.ad;
public class e {
    public java.util.concurrent.atomic.AtomicReference<Object> visibilityTracker;
}
