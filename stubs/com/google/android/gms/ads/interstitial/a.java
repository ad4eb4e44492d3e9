// Stand-in for Google Play services ads (not served by any registry here): called members only; loads answer "no fill".
package com.google.android.gms.ads.interstitial;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.c;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.j;
public abstract class a {
    public static void a(Context context, String adUnitId, e request, c callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.e(new j()));
    }
    public abstract void b(c callback);
    public abstract void d(Activity activity);
}
