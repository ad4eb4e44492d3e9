/*
 * Applies a ParseResult to one of two builders chosen by kind. Kind 0 treats target as a
 * Creative.Builder and stores the value as its linear. Any other kind treats target as an
 * InLine.Builder and stores the value as its creatives list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.ValueConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

public final class ParsedResultMerger implements ValueConsumer {
    public final int kind;
    public final Object target;
    public final List errors;

    // Stores the parsed value in the target builder and keeps the parse errors.
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Creative.Builder builder = (Creative.Builder) this.target;
                ParseResult parseResult = (ParseResult) obj;
                // Assigned even when the value is null, overwriting any earlier linear.
                builder.linear = (Linear) parseResult.value;
                List resultErrors = parseResult.errors;
                if (resultErrors != null) {
                    this.errors.addAll(resultErrors);
                }
                return;
            default:
                InLine.Builder inLineBuilder = (InLine.Builder) this.target;
                ParseResult result = (ParseResult) obj;
                inLineBuilder.creatives = (List) result.value;
                List otherErrors = result.errors;
                if (otherErrors != null) {
                    this.errors.addAll(otherErrors);
                }
                return;
        }
    }

    /**
     * The target's type must match kind, or accept fails with ClassCastException. For example,
     * kind 1 with a Creative.Builder fails the InLine.Builder cast.
     */
    public ParsedResultMerger(Object target, List errors, int kind) {
        this.kind = kind;
        this.target = target;
        this.errors = errors;
    }
}
