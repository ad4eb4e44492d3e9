/*
 * Merges a child ParseResult into a parent's lists. A non-null value is appended to values. The
 * child's error list, when present, is passed whole to a ViewUndeterminedCollector in mode 5 that
 * is bound to the parent's errors. A null value is dropped silently, so only the errors show that
 * a child failed.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ParseResultAppender implements com.smaato.sdk.video.fi.ValueConsumer {
    public final List values;
    public final List errors;

    public ParseResultAppender(List values, List errors) {
        this.values = values;
        this.errors = errors;
    }

    @Override
    public final void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        Object value = parseResult.value;
        if (value != null) {
            this.values.add(value);
        }
        ViewUndeterminedCollector viewUndeterminedCollector = new ViewUndeterminedCollector(this.errors, 5);
        List resultErrors = parseResult.errors;
        if (resultErrors != null) {
            viewUndeterminedCollector.accept(resultErrors);
        }
    }
}
