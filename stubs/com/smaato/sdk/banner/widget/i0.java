// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.widget;
public class i0 implements Runnable {
    public i0(f0.b listener, Object presenter) {}
    public void run() {}
}
