// Stand-in for Google Play services ads (not served by any registry here): called members only; loads answer "no fill".
package androidx.activity.result;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
public abstract class c {
    public void d() {}
    public void e(LoadAdError loadAdError) {}
    public void f(AdError adError) {}
    public void g() {}
    public void h(Object ad) {}
    public void i() {}
}
