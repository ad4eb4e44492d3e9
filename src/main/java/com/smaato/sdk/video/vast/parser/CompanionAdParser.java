/*
 * Builds a CompanionAd from the current XML element in two passes over the parser wrapper. First,
 * each attribute is read with a setter that writes into one CompanionAd.Builder and an error
 * handler. Then the listed child tags go to CompanionChildTagConsumer, which is given resource and
 * click lists attached to the same builder. The builder's lists are then normalized and every
 * builder field is passed to the CompanionAd constructor. The result pairs that ad with the
 * collected errors.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.banner.widget.ExpandedWidthSetter;
import com.smaato.sdk.banner.widget.StringSetter;
import com.smaato.sdk.banner.widget.WidthSetter;
import com.smaato.sdk.core.BuilderSetter;
import com.smaato.sdk.core.analytics.AdSlotIdSetter;
import com.smaato.sdk.core.analytics.IdErrorCollector;
import com.smaato.sdk.core.analytics.RenderingModeSetter;
import com.smaato.sdk.core.api.ApiFrameworkSetter;
import com.smaato.sdk.core.api.AssetWidthSetter;
import com.smaato.sdk.core.api.HeightSetter;
import com.smaato.sdk.core.api.ValueSetter;
import com.smaato.sdk.core.browser.RenderingModeErrorHandler;
import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.ad.Checks;
import com.smaato.sdk.video.vast.model.Beacon;
import com.smaato.sdk.video.vast.model.CompanionAd;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.Tracking;

import java.util.ArrayList;

public final class CompanionAdParser implements ElementParser<CompanionAd> {
    /**
     * These child element names are passed to parseTags as the set of tags to process.
     */
    public static final String[] CHILD_TAGS = {"StaticResource", "IFrameResource", "HTMLResource", "AltText", "CompanionClickThrough", "CompanionClickTracking", "TrackingEvents", "AdParameters"};

    @Override
    public final ParseResult<CompanionAd> parse(XmlPullParserWrapper xmlPullParserWrapper) {
        CompanionAd.Builder companionBuilder = new CompanionAd.Builder();
        ArrayList errors = new ArrayList<>();
        ArrayList<Tracking> trackingEvents = new ArrayList<>();
        ArrayList<Beacon> clickTrackings = new ArrayList<>();
        // trackingEvents is set only here and is not reassigned before normalization. The click
        // list set here is different: the later block replaces it.
        companionBuilder.trackingEvents = trackingEvents;
        companionBuilder.companionClickTrackings = clickTrackings;
        // All attributes are read before parseTags moves the parser through the child elements.
        // Every error handler except the renderingMode one is built with the same errors list.
        xmlPullParserWrapper.parseStringAttribute("id", new StringSetter(8, companionBuilder), new IdErrorCollector(errors, 3));
        xmlPullParserWrapper.parseIntegerAttribute("width", new WidthSetter(9, companionBuilder), new WidthErrorCollector(errors, 2));
        xmlPullParserWrapper.parseIntegerAttribute("height", new HeightSetter(5, companionBuilder), new HeightErrorCollector(errors, 3));
        xmlPullParserWrapper.parseIntegerAttribute("assetWidth", new AssetWidthSetter(11, companionBuilder), new AssetWidthErrorCollector(errors, 3));
        xmlPullParserWrapper.parseIntegerAttribute("assetHeight", new ValueSetter(8, companionBuilder), new AssetHeightErrorCollector(errors, 3));
        xmlPullParserWrapper.parseIntegerAttribute("expandedWidth", new ExpandedWidthSetter(5, companionBuilder), new ExpandedWidthErrorCollector(errors, 1));
        xmlPullParserWrapper.parseIntegerAttribute("expandedHeight", new BuilderSetter(6, companionBuilder), new ResultCollector(errors, 1));
        xmlPullParserWrapper.parseStringAttribute("apiFramework", new ApiFrameworkSetter(7, companionBuilder), new ApiFrameworkErrorCollector(errors, 1));
        xmlPullParserWrapper.parseStringAttribute("adSlotID", new AdSlotIdSetter(6, companionBuilder), new AdSlotIdErrorCollector(errors, 2));
        xmlPullParserWrapper.parseIntegerAttribute("pxratio", new PxRatioSetter(companionBuilder), new PxRatioErrorCollector(errors, 1));
        // This error handler is the only one here built without the errors list.
        xmlPullParserWrapper.parseStringAttribute("renderingMode", new RenderingModeSetter(3, companionBuilder), new RenderingModeErrorHandler(4));
        // Fresh lists are attached to the builder before parseTags, so the child consumer appends
        // into the same instances the builder holds. This replaces the click list set above.
        ArrayList<Beacon> companionClickTrackings = new ArrayList<>();
        ArrayList<StaticResource> staticResources = new ArrayList<>();
        ArrayList<String> iFrameResources = new ArrayList<>();
        ArrayList<String> htmlResources = new ArrayList<>();
        companionBuilder.companionClickTrackings = companionClickTrackings;
        companionBuilder.staticResources = staticResources;
        companionBuilder.iFrameResources = iFrameResources;
        companionBuilder.htmlResources = htmlResources;
        // The consumer receives the wrapper, the builder and the same lists the builder now holds.
        // So anything it appends is visible through the builder fields read below.
        xmlPullParserWrapper.parseTags(CHILD_TAGS, new CompanionChildTagConsumer(xmlPullParserWrapper, staticResources, errors, iFrameResources, htmlResources, companionBuilder, companionClickTrackings), new CompanionTagsErrorCollector(errors, 1));
        // Normalization reads the builder fields rather than the local lists, so it also covers
        // any list the child consumer set on the builder.
        companionBuilder.companionClickTrackings = Checks.normalizeList(companionBuilder.companionClickTrackings);
        companionBuilder.trackingEvents = Checks.normalizeList(companionBuilder.trackingEvents);
        companionBuilder.staticResources = Checks.normalizeList(companionBuilder.staticResources);
        companionBuilder.iFrameResources = Checks.normalizeList(companionBuilder.iFrameResources);
        companionBuilder.htmlResources = Checks.normalizeList(companionBuilder.htmlResources);
        // The arguments are positional and must follow the CompanionAd constructor's parameter
        // order. altText and adParameters have no attribute parser above, so they can only have
        // been set through the builder handed to the child consumer.
        CompanionAd vastCompanionAd = new CompanionAd(companionBuilder.companionClickTrackings, companionBuilder.trackingEvents, companionBuilder.staticResources, companionBuilder.iFrameResources, companionBuilder.htmlResources, companionBuilder.id, companionBuilder.width, companionBuilder.height, companionBuilder.assetWidth, companionBuilder.assetHeight, companionBuilder.expandedWidth, companionBuilder.expandedHeight, companionBuilder.apiFramework, companionBuilder.adSlotId, companionBuilder.pxRatio, companionBuilder.renderingMode, companionBuilder.altText, companionBuilder.adParameters);
        // The ad is built and returned even when errors were recorded, together with the errors
        // from both attributes and child tags.
        return new ParseResult<>(vastCompanionAd, Lists.copyOf(errors));
    }
}
