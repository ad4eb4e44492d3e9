/*
 * Pairs a VAST ad with one model taken from it; a null model throws NullPointerException, while a
 * null ad is accepted.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.vast.model.VastAd;

public final class AdContainer<VastModel> {

    public final VastAd ad;
    public final VastModel model;

    public AdContainer(VastAd ad, VastModel model) {
        if (model == null) {
            throw new NullPointerException("Parameter model cannot be null for AdContainer::new");
        }
        this.ad = ad;
        this.model = model;
    }
}
