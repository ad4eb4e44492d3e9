package com.valrolin.ad;

/**
 * Moves the item through its states: 3 on either shown path, 0 in d. Both f and d clear the
 * controller's ad, so isLoaded turns false.
 */
public final class FullScreenAdCallback extends androidx.activity.result.c {
    public final AdManager.AdmobNetwork item;
    public final AdController controller;

    public FullScreenAdCallback(AdController controller, AdManager.AdmobNetwork item) {
        this.item = item;
        this.controller = controller;
    }

    @Override
    public final void f(com.google.android.gms.ads.a error) {
        item.listener.onAdReload(item);
        controller.interstitialAd = null;
    }

    @Override
    public final void g() {
        item.state = 3;
        item.listener.onAdShown(item);
    }

    @Override
    public final void i() {
        item.state = 3;
        item.listener.onAdShown(item);
    }

    @Override
    public final void d() {
        item.state = AdManager.AdNetwork.STATE_NONE;
        item.listener.onAdFailedToLoad(item);
        controller.interstitialAd = null;
    }
}
