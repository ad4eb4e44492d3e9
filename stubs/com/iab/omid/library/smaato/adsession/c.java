// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.adsession;
public class c {
    public f impressionOwner;
    public c(f owner) {}
}
