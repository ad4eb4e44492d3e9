/*
 * Applies a ParseResult to a builder chosen by kind and adds its errors to a shared list. Kind 0
 * passes the value to a ValueSetter over a Creative.Builder. Any other kind stores the value as
 * the extensions list of an InLine.Builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.api.ValueSetter;
import com.smaato.sdk.video.fi.ValueConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class ResourceResultMerger implements ValueConsumer {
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
                Object value = parseResult.value;
                ValueSetter setter = new ValueSetter(6, builder);
                // A null value skips the setter, so the Creative.Builder keeps what it had, unlike
                // in the extensions branch.
                if (value != null) {
                    setter.accept(value);
                }
                List resultErrors = parseResult.errors;
                if (resultErrors != null) {
                    this.errors.addAll(resultErrors);
                }
                return;
            default:
                InLine.Builder inLineBuilder = (InLine.Builder) this.target;
                ParseResult result = (ParseResult) obj;
                // Assigned even when the value is null.
                inLineBuilder.extensions = (List) result.value;
                List otherErrors = result.errors;
                if (otherErrors != null) {
                    this.errors.addAll(otherErrors);
                }
                return;
        }
    }

    /**
     * The target's type must match kind, or accept fails with ClassCastException.
     */
    public ResourceResultMerger(Object target, List errors, int kind) {
        this.kind = kind;
        this.target = target;
        this.errors = errors;
    }
}
