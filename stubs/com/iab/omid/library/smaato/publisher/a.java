// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.publisher;
import com.iab.omid.library.smaato.adsession.video.e;
import org.json.JSONObject;
public class a {
    public e videoEvents;
    public int state;
    public double e_3;
    public Object e() { return null; }
    public void b(String event) {}
    public void c(JSONObject data, String event) {}
}
