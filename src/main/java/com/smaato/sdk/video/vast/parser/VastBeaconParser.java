/*
 * Reads a beacon element: its id attribute and its text (as the URI) go into a VastBeacon.Builder.
 * A VastBeacon is then made from the URI only and returned along with all errors.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.openmeasurement.BeaconErrorConsumer;
import com.smaato.sdk.video.ad.ModelUtils;
import com.smaato.sdk.video.vast.exceptions.VastElementMissingException;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.ArrayList;
import java.util.Objects;

public final class VastBeaconParser implements ElementParser<VastBeacon> {

    /**
     * Set once at construction; within this class it is only null-checked, in the catch block.
     */
    public final String delegate;

    public VastBeaconParser(String delegate) {
        this.delegate = delegate;
    }

    @Override
    public ParseResult<VastBeacon> parse(XmlParser parser) {

        final VastBeacon.Builder builder = new VastBeacon.Builder();

        ArrayList errors = new ArrayList<>();

        parser.parseStringAttribute("id",
                id -> builder.id = id,
                new ListAddConsumer(errors, 5));

        parser.parseString(url -> builder.uri = url,
                new BeaconErrorConsumer(this, 2, errors));


        VastBeacon beacon = null;
        try {
            // When the URI check raises VastElementMissingException, beacon stays null and the
            // error is recorded instead. The id is read but never passed to VastBeacon.
            ModelUtils.checkNotNull(builder.uri, "Cannot build VastBeacon: uri is missing");

            beacon = new VastBeacon(builder.uri);
        } catch (VastElementMissingException e) {
            // A null delegate makes this throw NullPointerException before the error is added.
            Objects.requireNonNull(this.delegate);

            errors.add(new VastError(e));
        }

        return new ParseResult<>(beacon, Lists.toImmutableList(errors));
    }
}
