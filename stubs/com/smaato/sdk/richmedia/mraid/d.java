// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid;
public class d {
    public static android.graphics.Rect a(android.view.View v) { return null; }
}
