/*
 * Builds an InLine ad model from its child elements. parseTags walks the twelve tags in CHILD_TAGS
 * and hands each one to InLineTagConsumer, which fills the builder and five working lists;
 * tag-level failures land in the same error list. After parsing, directly declared verifications
 * and those carried by extensions are merged, and every list field passes through copyList. The
 * InLine is then constructed without any required-field check, so the result's value is never
 * null.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Beacon;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Verification;
import java.util.ArrayList;
import java.util.List;

public final class InLineParser implements ElementParser<InLine> {
    public static final String[] CHILD_TAGS = {"AdSystem", "AdTitle", "AdServingId", "Impression", "Category", "Description", "Advertiser", "Error", "ViewableImpression", "AdVerifications", "Creatives", "Extensions"};

    @Override
    public final ParseResult<InLine> parse(VastXmlReader parser) {
        InLine.Builder builder = new InLine.Builder();
        ArrayList errors = new ArrayList();
        ArrayList<Beacon> impressions = new ArrayList<>();
        ArrayList<Category> categories = new ArrayList<>();
        ArrayList<String> errorUrls = new ArrayList<>();
        ArrayList<Verification> verifications = new ArrayList<>();
        ArrayList<Extension> extensions = new ArrayList<>();
        // These builder fields point at the same lists the tag consumer appends to. Entries added
        // during parseTags are therefore visible through the builder without copying back.
        builder.impressions = impressions;
        builder.categories = categories;
        builder.adVerifications = verifications;
        builder.extensions = extensions;
        builder.errorUrls = errorUrls;
        parser.parseTags(CHILD_TAGS, new InLineTagConsumer(this, parser, builder, errors, impressions, categories, errorUrls, verifications, extensions), new TagListCollector(errors, 2));
        // Verifications found inside extensions are merged with the directly declared ones.
        ArrayList allVerifications = new ArrayList();
        List<Verification> adVerifications = builder.adVerifications;
        // Direct verifications go first, then each extension's verifications in extension order.
        // For example, two direct entries and one extension with three gives five entries, with
        // the direct ones at indices 0 and 1.
        if (adVerifications != null && !adVerifications.isEmpty()) {
            allVerifications.addAll(builder.adVerifications);
        }
        List<Extension> extensionList = builder.extensions;
        if (extensionList != null && !extensionList.isEmpty()) {
            for (Extension extension : builder.extensions) {
                List<Verification> extensionVerifications = extension.verifications;
                // An extension without verifications contributes nothing rather than failing.
                if (extensionVerifications != null) {
                    allVerifications.addAll(extensionVerifications);
                }
            }
        }
        builder.impressions = com.smaato.sdk.video.ad.ModelUtils.copyList(builder.impressions);
        // creatives is given no list up front, so copyList receives whatever the tag consumer
        // stored there.
        builder.creatives = com.smaato.sdk.video.ad.ModelUtils.copyList(builder.creatives);
        // The merged list replaces adVerifications. Extensions keep their own verifications, so an
        // entry from an extension appears both here and inside its extension.
        builder.adVerifications = com.smaato.sdk.video.ad.ModelUtils.copyList(allVerifications);
        builder.categories = com.smaato.sdk.video.ad.ModelUtils.copyList(builder.categories);
        builder.errorUrls = com.smaato.sdk.video.ad.ModelUtils.copyList(builder.errorUrls);
        builder.extensions = com.smaato.sdk.video.ad.ModelUtils.copyList(builder.extensions);
        InLine inLine = new InLine(builder.impressions, builder.creatives, builder.adVerifications, builder.categories, builder.errorUrls, builder.adSystem, builder.adTitle, builder.adServingId, builder.description, builder.advertiser, builder.viewableImpression, builder.extensions);
        return new ParseResult<>(inLine, com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors));
    }
}
