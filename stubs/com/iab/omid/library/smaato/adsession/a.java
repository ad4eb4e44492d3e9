// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.adsession;
public class a {
    public static a a(i session) { return null; }
    public void b() {}
}
