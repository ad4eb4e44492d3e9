// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.widget;
public class j extends android.widget.FrameLayout {
    public a listener;
    public j(android.content.Context c) { super(c); }
    public interface a { void a(); void s(); void b(); void c(); }
}
