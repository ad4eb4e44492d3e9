/*
 * Wraps the Exception behind a parse problem; this constructor always leaves nestedErrors null.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class VastError {
    public final Exception cause;
    public final List<VastError> nestedErrors;

    public VastError(Exception cause) {
        this.cause = cause;
        this.nestedErrors = null;
    }
}
