/*
 * Connects Smaato SDK interstitial calls to AdNetwork.Interstitial and copies their outcomes into
 * the owning network's state and listener. load gives adSpaceId and listener to the SDK's loadAd,
 * and the listener overrides store or clear ad and switch state.
 */
package com.valrolin.ad

class SmaatoInterstitial(val smaatoNetwork: AdManager.SmaatoNetwork) : AdManager.AdNetwork.Interstitial {

    var ad: com.smaato.sdk.interstitial.c? = null
        val listener = object : com.smaato.sdk.interstitial.a {
            override fun d(loadedAd: com.smaato.sdk.interstitial.i) {
                // d keeps the received object and sets STATE_LOADED before notifying, so the
                // listener already sees the loaded state.
                ad = loadedAd
                smaatoNetwork.state = AdManager.AdNetwork.STATE_LOADED
                smaatoNetwork.listener.onAdLoaded(smaatoNetwork)
            }
            override fun a(failedAd: com.smaato.sdk.interstitial.c, err: com.smaato.sdk.interstitial.d) {
                // a leaves state as it is and only asks the listener to reload.
                smaatoNetwork.listener.onAdReload(smaatoNetwork)
            }
            override fun b(closedAd: com.smaato.sdk.interstitial.c) {
                // b clears ad, so isLoaded is false until d runs again.
                ad = null
                smaatoNetwork.state = AdManager.AdNetwork.STATE_NONE
            }
            override fun c(err: androidx.constraintlayout.widget.i) {
                smaatoNetwork.state = AdManager.AdNetwork.STATE_NONE
                smaatoNetwork.listener.onAdFailedToLoad(smaatoNetwork)
            }
        }

    override fun show() {
        if (ad != null)
            ad!!.b(smaatoNetwork.activity)
    }

    override fun load() {
        com.smaato.sdk.interstitial.b.loadAd(smaatoNetwork.adSpaceId, listener)
    }

    override fun isLoaded(): Boolean {
        // isLoaded is false whenever ad is null; otherwise it returns the stored object's answer.
        return if (ad != null) ad!!.a() else false
    }
}
