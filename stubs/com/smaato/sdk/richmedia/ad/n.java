// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.ad;
public class n {
    public static android.graphics.Rect a(android.content.Context c, android.graphics.Rect r) { return null; }
    public static n b(android.content.Context c) { return null; }
}
