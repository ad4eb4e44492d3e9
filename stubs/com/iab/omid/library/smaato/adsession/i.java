// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.adsession;
import android.view.View;
import com.iab.omid.library.smaato.publisher.a;
public class i extends b {
    public c configuration;
    public a statePublisher;
    public boolean started;
    public Object adSessionId;
    public void d(View view) {}
}
