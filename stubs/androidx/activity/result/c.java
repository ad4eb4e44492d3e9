// Stand-in for Google Play services ads (not served by any registry here): called members only; loads answer "no fill".
package androidx.activity.result;
import com.google.android.gms.ads.a;
import com.google.android.gms.ads.j;
public abstract class c {
    public void d() {}
    public void e(j loadAdError) {}
    public void f(a adError) {}
    public void g() {}
    public void h(Object ad) {}
    public void i() {}
}
