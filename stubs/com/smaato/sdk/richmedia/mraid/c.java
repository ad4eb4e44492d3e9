// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid;
public class c implements android.view.ViewTreeObserver.OnPreDrawListener {
    public c(android.widget.FrameLayout view, Object completion) {}
    public boolean onPreDraw() { return true; }
}
