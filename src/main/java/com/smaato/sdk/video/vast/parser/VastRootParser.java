/*
 * Parses the root VAST element. The version attribute goes onto the builder. Each Ad or Error
 * child tag goes to an EventNameConsumer that shares the ads list, the error-URL list and the
 * parse errors. The Vast is built from the builder's lists and version, with the errors made
 * immutable.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

public final class VastRootParser implements ElementParser<com.smaato.sdk.video.vast.model.Vast> {
    public static final String[] rootTags = new String[]{"Ad", "Error"};

    @Override
    public final ParseResult<com.smaato.sdk.video.vast.model.Vast> parse(ElementContext parser) {
        com.smaato.sdk.video.vast.model.Vast.Builder builder = new com.smaato.sdk.video.vast.model.Vast.Builder();
        List<VastError> errors = new ArrayList<>();
        List<com.smaato.sdk.video.vast.model.Ad> ads = new ArrayList<>();
        // The lists are attached to the builder before parsing, so additions made through the
        // consumer are seen via builder.ads and builder.errors.
        builder.ads = ads;
        List<String> errorUrls = new ArrayList<>();
        builder.errors = errorUrls;

        parser.parseStringAttribute("version", value -> builder.version = value, new VastErrorConsumer(errors, 0));
        parser.parseTags(rootTags, new EventNameConsumer(parser, errorUrls, errors, ads),
                new TagCollector(errors, 0));
        com.smaato.sdk.video.vast.model.Vast root = new com.smaato.sdk.video.vast.model.Vast(com.smaato.sdk.video.ad.ListUtils.copyOf(builder.ads),
                com.smaato.sdk.video.ad.ListUtils.copyOf(builder.errors),
                builder.version);
        return new ParseResult<>(root, com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors));
    }
}
