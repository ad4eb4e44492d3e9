// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.adsession.video;
import com.iab.omid.library.smaato.adsession.i;
public class e {
    public i adSession;
    public e(i session) {}
    public static void a(float volume) {}
}
