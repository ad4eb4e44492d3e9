// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package androidx.core.content;
import com.iab.omid.library.smaato.adsession.i;
public class g {
    public static void e(i session) {}
    public static void f(i session) {}
}
