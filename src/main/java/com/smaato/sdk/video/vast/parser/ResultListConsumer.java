/*
 * Unpacks a ParseResult. The value, when not null, is appended to the values list. The error list,
 * when not null, is handed whole to a fresh collector bound to the errors list. A result whose
 * value and errors are both null leaves the two lists unchanged.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

/**
 * Both modes add a non-null value to values. They differ only in where the errors go:
 * ResourceCollector mode 1 or ResultCollector mode 4. values and errors are typed Object but must
 * be Lists when accept runs.
 */
public final class ResultListConsumer implements com.smaato.sdk.video.fi.ValueConsumer, com.google.android.ump.c {
    public final int mode;
    public final Object values;
    public final Object errors;

    /**
     * The argument order is values, mode, errors, with mode in the middle. Swapping values and
     * errors still compiles but sends the values to the error collector.
     */
    public ResultListConsumer(Object values, int mode, Object errors) {
        this.mode = mode;
        this.values = values;
        this.errors = errors;
    }

    @Override
    public final void accept(Object obj) {
        List list;
        // Only 0 selects the first branch; every other mode value falls through to default.
        switch (this.mode) {
            case 0:
                ParseResult parseResult = (ParseResult) obj;
                list = (List) this.values;
                Object value = parseResult.value;
                if (value != null) {
                    list.add(value);
                }
                // A new collector is built on each call, so no collector state carries over
                // between results.
                ResourceCollector resourceCollector = new ResourceCollector((List) this.errors, 1);
                List resultErrors = parseResult.errors;
                if (resultErrors != null) {
                    resourceCollector.accept(resultErrors);
                    return;
                }
                return;
            default:
                ParseResult otherResult = (ParseResult) obj;
                list = (List) this.values;
                Object otherValue = otherResult.value;
                if (otherValue != null) {
                    list.add(otherValue);
                }
                ResultCollector resultCollector = new ResultCollector((List) this.errors, 4);
                List otherErrors = otherResult.errors;
                if (otherErrors != null) {
                    resultCollector.accept(otherErrors);
                    return;
                }
                return;
        }
    }
}
