/*
 * Reads a tracking element into a Tracking model: the event attribute through a typed converter,
 * the offset attribute as a string and the element text as the URL. It then builds the model and
 * returns it with every error collected on the way.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.vast.exceptions.VastElementMissingException;
import com.smaato.sdk.video.vast.model.Tracking;

import java.util.ArrayList;

public final class TrackingEventParser implements ElementParser<Tracking> {
    /**
     * Static, so one converter instance is reused by every parse.
     */
    public static final com.google.firebase.sessions.q eventConverter = new com.google.firebase.sessions.q();

    @Override
    public ParseResult<Tracking> parse(XmlParser parser) {

        final Tracking.Builder builder = new Tracking.Builder();

        ArrayList errors = new ArrayList<>();


        // The ResultCollector in mode 5 falls to its default case, so a failure reported here must
        // arrive as a VastError.
        parser.parseTypedAttribute("event",
                eventConverter,
                eventName -> builder.event = eventName,
                new ResultCollector(errors, 5));

        parser.parseStringAttribute("offset",
                offsetProgress -> builder.offset = offsetProgress,
                new ValueErrorCollector(errors, 4));

        // UrlCollector mode 4 hits its default case, which wraps the failure with the message
        // about the URL value.
        parser.parseString(url -> builder.url = url,
                new UrlCollector(errors, 4));


        Tracking trackingEvent = null;
        // If build() throws VastElementMissingException, the exception is recorded as a VastError
        // and the returned value stays null; the parse itself does not fail.
        try {
            trackingEvent = builder.build();
        } catch (VastElementMissingException e) {
            errors.add(new VastError(e));
        }

        return new ParseResult<>(trackingEvent, Lists.toImmutableList(errors));
    }
}
