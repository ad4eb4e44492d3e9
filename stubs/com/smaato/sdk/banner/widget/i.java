// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.widget;
public class i implements android.view.ViewTreeObserver.OnPreDrawListener {
    public i(j container, Object adView) {}
    public boolean onPreDraw() { return true; }
}
