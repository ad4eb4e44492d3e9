package com.valrolin.ad;

import android.app.Activity;

import com.google.android.gms.ads.j;

/**
 * Loads and shows one interstitial for a network. Its state is 2 after a successful load,
 * then FullScreenAdCallback sets it to 3 or 0.
 */
public final class AdController implements AdManager.AdNetwork.Interstitial {
    public final Activity activity;
    public final AdManager.AdmobNetwork network;
    public com.google.android.gms.ads.interstitial.a interstitialAd;

    public AdController(Activity activity, AdManager.AdmobNetwork network) {
        this.activity = activity;
        this.network = network;
    }

    @Override
    public final void load() {
        final com.google.android.gms.ads.e request = new com.google.android.gms.ads.e(new com.google.android.gms.ads.e.a());
        com.google.android.gms.ads.interstitial.a.a(activity, network.adUnitId, request, new androidx.activity.result.c() {
            @Override
            public void h(Object o) {
                com.google.android.gms.ads.interstitial.a interstitialAd = (com.google.android.gms.ads.interstitial.a) o;
                // The callback is attached before the ad is stored, so show() can never display an
                // ad that has no callback.
                interstitialAd.b(new FullScreenAdCallback(AdController.this, network));

                AdController.this.interstitialAd = interstitialAd;
                network.state = AdManager.AdNetwork.STATE_LOADED;
                network.listener.onAdLoaded(network);
            }

            @Override
            public void e(j loadAdError) {
                // A failed load also drops any earlier ad, so isLoaded reports false.
                interstitialAd = null;
                network.state = AdManager.AdNetwork.STATE_NONE;
                network.listener.onAdDismissed(network);
            }
        });
    }

    @Override
    public final void show() {
        // Does nothing until a load succeeds, and again once the callback clears the ad.
        if (interstitialAd != null) {
            interstitialAd.d(activity);
        }
    }

    @Override
    public final boolean isLoaded() {
        return interstitialAd != null;
    }
}
