/*
 * Parses an Extension element by reading its type attribute into the builder and handing each
 * AdVerifications child to AdVerificationsHandler, whose result handler fills
 * builder.adVerifications. It then builds an Extension from those verifications alone and returns
 * it with every failure gathered into one error list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.ad.ModelUtils;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses an Extension element with its AdVerifications into the Extension model.
 */
public final class AdVerificationsParser implements ElementParser<Extension> {

    public static final String[] childElementNames = {"AdVerifications"};

    @SuppressWarnings("unchecked")
    @Override
    public ParseResult<Extension> parse(XmlParser parser) {
        ArrayList errors = new ArrayList<>();

        final Extension.Builder builder = new Extension.Builder();

        parser.parseStringAttribute("type",
                type -> builder.type = type,
                new IFrameResourceCollector(errors, 4));

        // Failures of the tag walk go to ResourceCollector mode 3, which wraps them under the
        // message about tags in Extension.
        parser.parseTags(childElementNames,
                new AdVerificationsHandler(parser, builder, errors),
                new ResourceCollector(errors, 3));

        // Runs after parseTags so it sees whatever the handler stored; when no AdVerifications
        // child appeared, the field still holds the builder's initial value.
        List<Verification> verifications = builder.adVerifications = ModelUtils.toUnmodifiableList(builder.adVerifications);

        Extension extension = new Extension(verifications);

        return new ParseResult<>(extension, Lists.toImmutableList(errors));
    }
}
