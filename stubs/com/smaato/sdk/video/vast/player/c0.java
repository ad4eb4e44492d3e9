// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player;
public class c0 {
    public java.util.concurrent.atomic.AtomicReference e;
    public static class a { public void e(Object a, Object b) {} public void g() {} }
}
