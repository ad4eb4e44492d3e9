/*
 * Chooses the companion to show. It orders the companions with CompanionComparator for the given
 * ad context and returns the first one that has any static, iframe or HTML resource, or null if
 * none has.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.ad.AdContext;
import com.smaato.sdk.video.vast.build.compare.CompanionComparator;
import com.smaato.sdk.video.vast.model.VastCompanion;
import com.smaato.sdk.video.vast.model.VastCompanionAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VastCompanionPicker {

    public static VastCompanion pickCompanion(VastCompanionAds companionAds, AdContext adContext) {
        if (companionAds == null) {
            throw new NullPointerException("Parameter companionAds should not be null for VastCompanionPicker::pickCompanion");
        }
        // Sorting a new ArrayList leaves companionAds.companions in its original order.
        List<VastCompanion> list = new ArrayList<>(companionAds.companions);
        Collections.sort(list, new CompanionComparator(adContext));
        for (VastCompanion companion : list) {
            if (!companion.staticResources.isEmpty() || !companion.iframeResources.isEmpty() || !companion.htmlResources.isEmpty()) {
                return companion;
            }
        }
        return null;
    }
}
