/*
 * Maps each ad to itself, except the single instance given as original, which becomes replacement;
 * the match is by reference, not equals.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.vast.model.VastAd;

public final class ReplaceAdFunction implements Function<VastAd, VastAd> {

    public final VastAd original;
    public final VastAd replacement;

    public ReplaceAdFunction(VastAd original, VastAd replacement) {
        this.original = original;
        this.replacement = replacement;
    }

    @Override
    public VastAd apply(VastAd vastAd) {
        return vastAd == this.original ? this.replacement : vastAd;
    }
}
