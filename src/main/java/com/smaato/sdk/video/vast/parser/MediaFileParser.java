/*
 * Builds a MediaFile from one element. Each attribute is read into a MediaFile.Builder with its
 * own error consumer, and the element text becomes the uri. The MediaFile is assembled only when
 * that uri is a valid URL. A missing or invalid uri yields a null value with a VastError recorded
 * instead of a thrown exception. The shared errors list is turned into an immutable list for the
 * returned ParseResult.
 */
package com.smaato.sdk.video.vast.parser;

import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.List;

public final class MediaFileParser implements ElementParser<com.smaato.sdk.video.vast.model.MediaFile>{
    /**
     * A single static converter instance serves every parse, turning the delivery attribute into
     * the builder's delivery value.
     */
    public static final com.smaato.sdk.core.network.DeliveryConverter deliveryConverter = new com.smaato.sdk.core.network.DeliveryConverter();

    @Override
    public final ParseResult<com.smaato.sdk.video.vast.model.MediaFile> parse(ElementContext parser) {
        com.smaato.sdk.video.vast.model.MediaFile.Builder builder = new com.smaato.sdk.video.vast.model.MediaFile.Builder();
        List<VastError> errors = new ArrayList<>();

        parser.parseStringAttribute("id", value -> builder.id = value,
                new VerificationErrorCollector(errors, 4));
        parser.parseStringAttribute("type", value -> builder.type = value,
                new StringOrErrorListCollector(errors, 1));
        parser.parseIntegerAttribute("width", value -> builder.width = value,
                new CompanionConsumer(errors, 2));
        parser.parseIntegerAttribute("height", value -> builder.height = value,
                new SizeErrorCollector(errors, 4));
        parser.parseStringAttribute("codec", value -> builder.codec = value,
                new TagAddConsumer(errors, 6));
        parser.parseIntegerAttribute("bitrate", value -> builder.bitrate = value,
                new TagCollector(errors, 5));
        parser.parseIntegerAttribute("minBitrate", value -> builder.minBitrate = value,
                new ErrorCollector2(errors, 5));
        parser.parseIntegerAttribute("maxBitrate", value -> builder.maxBitrate = value,
                new IFrameResourceCollector(errors, 6));
        parser.parseTypedAttribute(
                "scalable",
                ElementContext.booleanType,
                value -> builder.scalable = value,
                new ResourceCollector(errors, 6)
        );
        parser.parseTypedAttribute(
                "maintainAspectRatio",
                ElementContext.booleanType,
                value -> builder.maintainAspectRatio = value,
                new AltTextCollector(errors, 3)
        );
        parser.parseStringAttribute("apiFramework", value -> builder.apiFramework = value,
                new CompanionClickThroughCollector(errors, 3));
        // fileSize and mediaType take error consumers that are given no reference to the errors
        // list, unlike every other attribute read here.
        parser.parseIntegerAttribute("fileSize", value -> builder.fileSize = value,
                new com.smaato.sdk.core.webview.IgnoringErrorConsumer(1));
        parser.parseStringAttribute("mediaType", value -> builder.mediaType = value,
                new com.smaato.sdk.openmeasurement.IgnoringVastConsumer());
        parser.parseTypedAttribute(
                "delivery",
                deliveryConverter,
                value -> builder.delivery = value,
                new TagCollector2(errors, 4)
        );
        parser.parseText(value -> builder.uri = value,
                new com.smaato.sdk.core.analytics.ErrorListConsumer(errors, 5));

        com.smaato.sdk.video.vast.model.MediaFile mediaFile;
        try {
            // URLUtil.isValidUrl returns false for null, so an element with no text reaches the
            // throw just as malformed text does. For example, the text video.mp4 has no scheme and
            // fails the check.
            if (!URLUtil.isValidUrl(builder.uri)) {
                throw new com.smaato.sdk.video.vast.exceptions.VastElementMissingException("Cannot build MediaFile: uri is missing");
            }
            mediaFile = new com.smaato.sdk.video.vast.model.MediaFile(builder.uri, builder.type, builder.minDuration,
                    builder.maxDuration, builder.delivery, builder.codec, builder.width, builder.height,
                    builder.bitrate, builder.scalable, builder.maintainAspectRatio, builder.apiFramework,
                    builder.minBitrate, builder.uri, builder.tracking);
        } catch (com.smaato.sdk.video.vast.exceptions.VastElementMissingException cause) {
            // The exception is caught in this method, so a bad uri becomes a recorded error and a
            // null value instead of ending the caller's parse.
            errors.add(new VastError(cause));
            mediaFile = null;
        }

        // The list is converted only after the possible uri error is added, so that error is
        // included.
        List<VastError> parseErrors = com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors);
        return new ParseResult<>(mediaFile, parseErrors);
    }
}
