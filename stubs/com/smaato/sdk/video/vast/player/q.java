// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player;
public class q {
    public F f;
    public static class F { public void c(j event, Object o) {} }
}
