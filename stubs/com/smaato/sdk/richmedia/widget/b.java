// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class b extends android.widget.FrameLayout {
    public Object u;
    public android.widget.FrameLayout s;
    public b(android.content.Context c) { super(c); }
}
