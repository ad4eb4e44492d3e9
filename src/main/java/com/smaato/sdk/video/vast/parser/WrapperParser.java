/*
 * Parses a Wrapper element in two phases. First, three boolean attributes are converted and stored
 * in a Wrapper.Builder. Then the listed child tags are dispatched to a handler that shares the
 * builder, an impression list and an error URL list. Afterwards the builder's fields are defaulted
 * and passed through ModelUtils.toUnmodifiableList, the Wrapper is built from them, and errors
 * from every step are returned in one list with the model.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.ad.ModelUtils;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.ArrayList;

public final class WrapperParser implements ElementParser<Wrapper> {

    /**
     * The eight child tag names handed to the dispatcher in parseTags.
     */
    public static final String[] childElementNames = {"Impression", "VASTAdTagURI", "AdSystem", "Error", "ViewableImpression", "AdVerifications", "Creatives", "BlockedAdCategories"};

    @Override
    public ParseResult<Wrapper> parse(XmlParser parser) {

        final Wrapper.Builder builder = new Wrapper.Builder();

        ArrayList errors = new ArrayList<>();

        // One converter serves all three attributes; its output reaches each lambda as a Boolean.
        androidx.constraintlayout.motion.widget.c booleanConverter = XmlParser.BOOLEAN_CONVERTER;

        parser.parseTypedAttribute("followAdditionalWrappers",
                booleanConverter,
                (Boolean followAdditionalWrappers) -> builder.followAdditionalWrappers = followAdditionalWrappers,
                new TypedListCollector(errors, 1));

        parser.parseTypedAttribute("allowMultipleAds",
                booleanConverter,
                (Boolean allowMultipleAds) -> builder.allowMultipleAds = allowMultipleAds,
                new VerificationErrorCollector(errors, 1));

        parser.parseTypedAttribute("fallbackOnNoAd",
                booleanConverter,
                (Boolean fallbackOnNoAd) -> builder.fallbackOnNoAd = fallbackOnNoAd,
                new CompanionClickThroughCollector(errors, 0));

        // These lists are created before parseTags and stored in the builder, so anything the
        // dispatcher appends to them appears in builder.impressions and builder.errorUrls.
        ArrayList<VastBeacon> impressions = new ArrayList<>();
        builder.impressions = impressions;
        ArrayList<String> errorUrls = new ArrayList<>();
        builder.errorUrls = errorUrls;

        parser.parseTags(childElementNames,
                new VastTreeElementDispatcher(parser, impressions, errors, builder, errorUrls),
                new WrapperErrorCollector(errors, 0));

        // followAdditionalWrappers becomes true when the builder field is still null after
        // parsing. allowMultipleAds and fallbackOnNoAd get no default here and may stay null.
        builder.followAdditionalWrappers = builder.followAdditionalWrappers != null ? builder.followAdditionalWrappers : true;
        // These conversions run after parseTags so that lists the dispatcher filled are included;
        // the Wrapper is built from the converted lists.
        builder.impressions = ModelUtils.toUnmodifiableList(builder.impressions);
        builder.creatives = ModelUtils.toUnmodifiableList(builder.creatives);
        builder.adVerifications = ModelUtils.toUnmodifiableList(builder.adVerifications);
        builder.errorUrls = ModelUtils.toUnmodifiableList(builder.errorUrls);
        builder.blockedAdCategories = ModelUtils.toUnmodifiableList(builder.blockedAdCategories);

        // No required-field check runs in this method before construction, so missing children
        // such as VASTAdTagURI show up only in the error list.
        Wrapper wrapper = new Wrapper(builder.followAdditionalWrappers, builder.impressions, builder.creatives, builder.adVerifications, builder.errorUrls, builder.adSystem, builder.vastAdTagUri, builder.allowMultipleAds, builder.fallbackOnNoAd, builder.viewableImpression, builder.extensions, null, builder.blockedAdCategories);
        return new ParseResult<>(wrapper, Lists.toImmutableList(errors));
    }
}
