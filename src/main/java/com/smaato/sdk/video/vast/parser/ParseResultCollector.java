/*
 * Merges a child ParseResult into a parent's lists. A non-null value goes through an
 * InteractorListConsumer in mode 3 bound to values. Non-null errors are appended directly with
 * addAll, unlike ParseResultAppender, which hands them to another consumer.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ParseResultCollector implements com.smaato.sdk.video.fi.ValueConsumer {
    public final List values;
    public final List errors;

    public ParseResultCollector(List values, List errors) {
        this.values = values;
        this.errors = errors;
    }

    @Override
    public final void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        Object value = parseResult.value;
        // The consumer is created even for a null value but is used only when a value exists.
        com.smaato.sdk.richmedia.mraid.interactor.InteractorListConsumer valueConsumer = new com.smaato.sdk.richmedia.mraid.interactor.InteractorListConsumer(this.values, 3);
        if (value != null) {
            valueConsumer.accept(value);
        }
        List resultErrors = parseResult.errors;
        if (resultErrors != null) {
            this.errors.addAll(resultErrors);
        }
    }
}
