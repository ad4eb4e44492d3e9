// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.widget.element;
public class l {
    public B b;
    public interface B { void a(VastElementView view, Object o); }
}
