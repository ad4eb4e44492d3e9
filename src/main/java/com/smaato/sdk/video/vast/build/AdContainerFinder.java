/*
 * Picks the wrapper ad from a list of VAST ads and pairs it with its wrapper, or returns null when
 * no ad qualifies.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.vast.model.VastAd;
import com.smaato.sdk.video.vast.model.VastWrapper;

import java.util.List;

public final class AdContainerFinder {

    public static AdContainer<VastWrapper> findAdContainer(List<? extends VastAd> ads) {
        // A lone ad counts even when it carries an error code. Among several ads, only the first
        // wrapper ad with no error code is taken. An empty list runs the loop zero times and
        // yields null.
        if (ads.size() == 1) {
            VastAd ad = ads.get(0);
            if (ad.wrapper != null) {
                return new AdContainer<>(ad, ad.wrapper);
            }
        } else {
            for (VastAd ad : ads) {
                if (ad.wrapper != null && ad.errorCode == null) {
                    return new AdContainer<>(ad, ad.wrapper);
                }
            }
        }
        return null;
    }
}
