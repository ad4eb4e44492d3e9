package com.valrolin.ad;

/**
 * Moves the network through its states: 3 on either shown path, 0 in d. Both f and d clear the
 * controller's ad, so isLoaded turns false.
 */
public final class FullScreenAdCallback extends androidx.activity.result.c {
    public final AdManager.AdmobNetwork network;
    public final AdController controller;

    public FullScreenAdCallback(AdController controller, AdManager.AdmobNetwork network) {
        this.network = network;
        this.controller = controller;
    }

    @Override
    public final void f(com.google.android.gms.ads.AdError error) {
        network.listener.onAdReload(network);
        controller.interstitialAd = null;
    }

    @Override
    public final void g() {
        network.state = 3;
        network.listener.onAdShown(network);
    }

    @Override
    public final void i() {
        network.state = 3;
        network.listener.onAdShown(network);
    }

    @Override
    public final void d() {
        network.state = AdManager.AdNetwork.STATE_NONE;
        network.listener.onAdFailedToLoad(network);
        controller.interstitialAd = null;
    }
}
