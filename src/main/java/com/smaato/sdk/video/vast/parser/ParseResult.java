/*
 * Pairs a parsed value, which may be null, with the errors gathered while parsing it.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ParseResult <Result> {
    public final List<VastError> errors;
    public final Result value;

    public ParseResult(Result value, List<VastError> errors) {
        this.errors = errors;
        this.value = value;
    }

    public static <Result> ParseResult<Result> failure(String message, Exception cause) {
        // This throws NullPointerException for a null message; the message is not stored, and the
        // result holds a null value and one VastError wrapping cause.
        Objects.requireNonNull(message);
        return new ParseResult<>(null, Collections.singletonList(new VastError(cause)));
    }
}
