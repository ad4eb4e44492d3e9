/*
 * Builds a Creative from the current element. Four attributes (id, sequence, adId, apiFramework)
 * are read into a Creative.Builder, and child UniversalAdId, CompanionAds and Linear tags are
 * dispatched to fill the rest. Each step reports failures through its own consumer into one shared
 * error list. The model is then assembled from the builder and returned with that list passed
 * through Lists.toImmutableList.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.network.CreativeElementDispatcher;
import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.richmedia.mraid.interactor.InteractorErrorConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.ModelErrorConsumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

import java.util.ArrayList;

public final class CreativeParser implements ElementParser<Creative> {

    /**
     * The three child tag names handed to the dispatcher in parseTags.
     */
    public static final String[] childElementNames = {"UniversalAdId", "CompanionAds", "Linear"};

    @Override
    public ParseResult<Creative> parse(XmlParser parser) {
        final Creative.Builder builder = new Creative.Builder();

        ArrayList errors = new ArrayList<>();

        parser.parseStringAttribute("id",
                id -> builder.id = id,
                new ErrorCollector3(errors, 0));

        // The sequence attribute is read as an integer, so the builder field receives a parsed
        // number rather than the raw text.
        parser.parseIntegerAttribute("sequence",
                sequence -> builder.sequence = sequence,
                new WrapperErrorCollector2(errors, 2));

        parser.parseStringAttribute("adId",
                adId -> builder.adId = adId,
                new ModelErrorConsumer(errors, 2));

        parser.parseStringAttribute("apiFramework",
                apiFramework -> builder.apiFramework = apiFramework,
                new InteractorErrorConsumer(errors, 4));

        // The dispatcher fills builder (universalAdId, companionAds, linear) as matching child
        // tags arrive.
        parser.parseTags(childElementNames,
                new CreativeElementDispatcher(1, parser, builder, errors),
                new TagResultConsumer(errors, 2));

        // A creative without a UniversalAdId child still gets a non-null id, because the shared
        // UniversalAdId.DEFAULT is substituted before construction.
        if (builder.universalAdId == null) {
            builder.universalAdId = UniversalAdId.DEFAULT;
        }

        // Unlike parsers that call ModelUtils.checkNotNull, this method runs no presence check
        // before construction. A Creative is therefore returned whichever attributes were missing,
        // and the error list is the only record of what failed.
        return new ParseResult<>(
                new Creative(
                        builder.universalAdId,
                        builder.id,
                        builder.adId,
                        builder.apiFramework,
                        builder.companionAds,
                        builder.sequence,
                        builder.linear),
                Lists.toImmutableList(errors));
    }
}
