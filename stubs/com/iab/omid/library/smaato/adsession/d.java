// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.adsession;
import java.util.List;
public class d {
    public d(g partner, Object webView, String script, List<?> resources, String referenceData) {}
}
