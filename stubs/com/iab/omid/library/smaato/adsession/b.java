// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.adsession;
import android.view.View;
public abstract class b {
    public static i b(c configuration, d context) { return null; }
    public void a(View view) {}
}
