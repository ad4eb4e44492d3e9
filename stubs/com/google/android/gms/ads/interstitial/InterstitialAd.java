// Stand-in for Google Play services ads (not served by any registry here): called members only; loads answer "no fill".
package com.google.android.gms.ads.interstitial;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.c;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, c callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.e(new LoadAdError()));
    }
    public abstract void setFullScreenContentCallback(c callback);
    public abstract void show(Activity activity);
}
