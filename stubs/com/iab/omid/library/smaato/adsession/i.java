// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.adsession;
import android.view.View;
import com.iab.omid.library.smaato.publisher.a;
public class i extends b {
    public c b;
    public a e;
    public a e_3;
    public boolean f;
    public Object h;
    public void d(View view) {}
}
