/*
 * Applies one ParseResult for a companion's tracking events. A non-null value replaces the
 * builder's trackingEvents list, and a non-null error list goes to an ErrorLogConsumer in mode 2
 * built over the shared errors list.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;
import java.util.Objects;

public final class CompanionTrackingEventsSetter implements com.smaato.sdk.video.fi.VideoConsumer {
    public final com.smaato.sdk.video.vast.model.Companion.Builder builder;
    public final List errors;

    public CompanionTrackingEventsSetter(com.smaato.sdk.video.vast.model.Companion.Builder builder, List errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        Object value = parseResult.value;
        // This throws NullPointerException before anything is written if the setter was built
        // without a builder.
        Objects.requireNonNull(this.builder);
        if (value != null) {
            this.builder.trackingEvents = (List) value;
        }
        ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer(this.errors, 2);
        List<VastError> resultErrors = parseResult.errors;
        if (resultErrors != null) {
            errorLogConsumer.accept(resultErrors);
        }
    }
}
