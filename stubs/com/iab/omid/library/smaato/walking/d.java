// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.walking;
import org.json.JSONObject;
public class d implements com.iab.omid.library.smaato.walking.a.b.b_2 {
    public JSONObject lastTree;
}
