/*
 * Receives the parse result of a Linear element, stores its value in the Creative builder and
 * forwards its error list through a TagCollector in mode 3.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

/**
 * Stores the parsed model in the creative builder and collects the parsing errors.
 */
public final class ModelResultHandler implements NonNullConsumer<ParseResult<Linear>> {

    public final Creative.Builder builder;

    public final List errors;

    public ModelResultHandler(Creative.Builder builder, List errors) {
        super();
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<Linear> result) {
        // Assigned unconditionally, so a null value clears a linear set earlier, and a second
        // Linear result replaces the first.
        this.builder.linear = result.value;

        TagCollector tagCollector = new TagCollector(this.errors, 3);

        List exceptions = result.errors;
        // A null error list is skipped rather than passed on.
        if (exceptions != null) {
            tagCollector.accept(exceptions);
        }
    }
}
