/*
 * Hands a non-null ParseResult to a ResultListCollector that holds the resource and error lists
 * given at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.ValueConsumer;

import java.util.List;

public final class ParseResultForwarder implements ValueConsumer {
    public final List errors;
    public final List resources;

    @Override
    public final void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        ResultListCollector collector = new ResultListCollector(this.resources, this.errors);
        // A null result is dropped silently, although the collector is built first either way.
        if (parseResult != null) {
            collector.accept(parseResult);
        }
    }

    public ParseResultForwarder(List resources, List errors) {
        this.resources = resources;
        this.errors = errors;
    }
}
