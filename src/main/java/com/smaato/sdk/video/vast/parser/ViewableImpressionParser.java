/*
 * Reads the id attribute, then hands each Viewable, NotViewable or ViewUndetermined child tag to a
 * ViewableStateConsumer. That consumer holds the three string lists and the error list. The lists
 * are attached to the builder before parsing, then replaced by their ListUtils.copyOf forms before
 * the ViewableImpression is built. The errors are made immutable with Lists.toImmutableList.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

public final class ViewableImpressionParser implements ElementParser<com.smaato.sdk.video.vast.model.ViewableImpression>{
    public static final String[] viewableTags = new String[]{"Viewable", "NotViewable", "ViewUndetermined"};

    @Override
    public final ParseResult<com.smaato.sdk.video.vast.model.ViewableImpression> parse(ElementContext parser) {
        com.smaato.sdk.video.vast.model.ViewableImpression.Builder builder = new com.smaato.sdk.video.vast.model.ViewableImpression.Builder();
        List<VastError> errors = new ArrayList<>();
        List<String> viewable = new ArrayList<>();
        List<String> notViewable = new ArrayList<>();
        List<String> viewUndetermined = new ArrayList<>();
        builder.viewable = viewable;
        builder.notViewable = notViewable;
        builder.viewUndetermined = viewUndetermined;

        parser.parseStringAttribute("id", value -> builder.id = value, new ValueErrorConsumer(errors, 0));
        parser.parseTags(viewableTags, new ViewableStateConsumer(parser, viewable, errors, notViewable, viewUndetermined),
                new TagErrorConsumer(errors, 0));

        // The builder still points at the same lists the consumer filled, so copyOf here takes
        // whatever the tags added.
        builder.viewable = com.smaato.sdk.video.ad.ListUtils.copyOf(builder.viewable);
        builder.notViewable = com.smaato.sdk.video.ad.ListUtils.copyOf(builder.notViewable);
        builder.viewUndetermined = com.smaato.sdk.video.ad.ListUtils.copyOf(builder.viewUndetermined);

        com.smaato.sdk.video.vast.model.ViewableImpression viewableImpression = new com.smaato.sdk.video.vast.model.ViewableImpression(builder.viewable, builder.notViewable, builder.viewUndetermined, builder.id);

        return new ParseResult<>(viewableImpression, com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors));
    }
}
