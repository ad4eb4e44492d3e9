/*
 * Loads one interstitial for the network's ad unit and keeps it in interstitialAd, which show and
 * isLoaded both test for null. Each load outcome sets network.state and calls one network.listener
 * method. A loaded ad carries a FullScreenAdCallback that can clear the field later, so load must
 * run again before another show.
 */
package com.valrolin.ad;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;

/**
 * Loads and shows one interstitial for a network. Its state is 2 after a successful load,
 * then FullScreenAdCallback sets it to 3 or 0.
 */
public final class AdController implements AdManager.AdNetwork.Interstitial {
    public final Activity activity;
    public final AdManager.AdmobNetwork network;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    public AdController(Activity activity, AdManager.AdmobNetwork network) {
        this.activity = activity;
        this.network = network;
    }

    @Override
    public final void load() {
        final com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder());
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, network.adUnitId, request, new androidx.activity.result.c() {
            @Override
            public void h(Object o) {
                com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) o;
                // The content callback is attached before the ad is stored and reported, so it is
                // in place before any listener can call show.
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(AdController.this, network));

                AdController.this.interstitialAd = interstitialAd;
                network.state = AdManager.AdNetwork.STATE_LOADED;
                network.listener.onAdLoaded(network);
            }

            @Override
            public void e(LoadAdError loadAdError) {
                // e declares no local of this name, so this clears the controller's field and
                // isLoaded turns false.
                interstitialAd = null;
                network.state = AdManager.AdNetwork.STATE_NONE;
                network.listener.onAdDismissed(network);
            }
        });
    }

    @Override
    public final void show() {
        // With no ad held, show returns without showing anything or notifying the listener.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public final boolean isLoaded() {
        return interstitialAd != null;
    }
}
