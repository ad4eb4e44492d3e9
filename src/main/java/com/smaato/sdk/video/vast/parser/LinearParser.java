/*
 * Builds a Linear from the current element. The skipoffset attribute is read first. Each child tag
 * named in linearTags then goes to a LinearTagHandler that shares the builder and the error list.
 * The builder's media files, tracking events and icons pass through ListUtils.copyOf, and the
 * errors through Lists.toImmutableList, before going into the result.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

public final class LinearParser implements ElementParser<com.smaato.sdk.video.vast.model.Linear>{
    public static final String[] linearTags = new String[]{
            "Duration",
            "AdParameters",
            "MediaFiles",
            "VideoClicks",
            "TrackingEvents",
            "Icons",
    };

    @Override
    public final ParseResult<com.smaato.sdk.video.vast.model.Linear> parse(ElementContext parser) {
        com.smaato.sdk.video.vast.model.Linear.Builder builder = new com.smaato.sdk.video.vast.model.Linear.Builder();
        List<VastError> errors = new ArrayList<>();

        parser.parseStringAttribute("skipoffset",
                value -> builder.skipOffset = value,
                new TagListCollector(errors, 3));
        parser.parseTags(linearTags, new LinearTagHandler(parser, builder, errors),
                new TagCollector2(errors, 3));

        // Duration, adParameters and videoClicks are taken straight from the builder, so a field
        // that was never set during parsing passes whatever value the builder started with.
        com.smaato.sdk.video.vast.model.Linear linear = new com.smaato.sdk.video.vast.model.Linear(
                com.smaato.sdk.video.ad.ListUtils.copyOf(builder.mediaFiles),
                com.smaato.sdk.video.ad.ListUtils.copyOf(builder.trackingEvents),
                com.smaato.sdk.video.ad.ListUtils.copyOf(builder.icons),
                builder.skipOffset, builder.adParameters, builder.duration, builder.videoClicks);
        return new ParseResult<>(linear, com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors));
    }
}
