/*
 * Copies a parsed AdSlot into a Placement builder. If the result has an error list, it is handed
 * to an ErrorCollector2 built over the shared items list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.ValueConsumer;
import com.smaato.sdk.video.vast.model.AdSlot;
import com.smaato.sdk.video.vast.model.Placement;

import java.util.List;

public final class AdSlotResultHandler implements ValueConsumer {
    public final Placement.Builder builder;
    public final List items;

    @Override
    public final void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        // The value is assigned even when it is null, which replaces any adSlot already on the
        // builder.
        this.builder.adSlot = (AdSlot) parseResult.value;
        ErrorCollector2 errorCollector = new ErrorCollector2(this.items, 3);
        List errors = parseResult.errors;
        if (errors != null) {
            errorCollector.accept(errors);
        }
    }

    public AdSlotResultHandler(Placement.Builder builder, List errors) {
        this.builder = builder;
        this.items = errors;
    }
}
