/*
 * Reads a CompanionAds element. The required attribute goes to the builder, and each Companion
 * child tag is handled by a consumer that appends to the companions list; errors from both steps
 * go into one list. builder.companions is the same list object the tag consumer fills, so no
 * copy-back is needed before building. A CompanionAds is produced only when at least one companion
 * was collected.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.CompanionAds;
import java.util.ArrayList;
import java.util.Collection;

public final class CompanionAdsParser implements ElementParser<CompanionAds> {
    /**
     * Shared instance passed to parseAttribute as the converter for the required attribute.
     */
    public static final com.google.android.datatransport.runtime.scheduling.persistence.o REQUIRED_RULE = new com.google.android.datatransport.runtime.scheduling.persistence.o(1);

    @Override
    public final ParseResult<CompanionAds> parse(VastXmlReader parser) {
        CompanionAds.Builder builder = new CompanionAds.Builder();
        ArrayList companions = new ArrayList();
        builder.companions = companions;
        ArrayList errors = new ArrayList();
        parser.parseAttribute("required", REQUIRED_RULE, new com.smaato.sdk.core.api.RequiredSetter(4, builder), new ViewableImpressionCollector(errors, 2));
        parser.parseTags(new String[]{"Companion"}, new com.smaato.sdk.core.repository.RepositoryTagConsumer(1, parser, companions, errors), new TrackingConsumer(errors, 1));
        CompanionAds companionAds = null;
        try {
            Collection collection = builder.companions;
            // Zero collected companions yields a VastError and a null value, not an empty
            // CompanionAds.
            if (collection == null || collection.isEmpty()) {
                throw new com.smaato.sdk.video.vast.exceptions.VastBuildException("Cannot build CompanionAds: companions are missing");
            }
            companionAds = new CompanionAds(com.smaato.sdk.video.ad.ModelUtils.copyList(builder.companions));
        } catch (com.smaato.sdk.video.vast.exceptions.VastBuildException e) {
            errors.add(new VastError(e));
        }
        return new ParseResult<>(companionAds, com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors));
    }
}
