// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.widget.element;
public class i {
    public void a() {}
    public void b() {}
    public static class a {}
}
