// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.d;
import org.json.JSONObject;
public class a {
    public static boolean c(JSONObject a, JSONObject b) { return false; }
    public static void b(JSONObject object, String key, Object value) {}
}
