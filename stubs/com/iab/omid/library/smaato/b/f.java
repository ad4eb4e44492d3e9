// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.b;
public class f {
    public float deviceVolume;
    public static f a() { return null; }
}
