// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class m extends android.widget.FrameLayout {
    public android.view.View webView;
    public f expandedDialog;
    public m(android.content.Context c) { super(c); }
    public void c(boolean b) {}
    public static class d {
        public void h(m view, String text) {}
    }
}
