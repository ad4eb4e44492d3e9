/*
 * Records parse failures into a shared list by integer mode. Modes 0 and 3 append a list of
 * VastErrors, and modes 1 and 2 add a single VastError. Any other mode wraps a raw exception in an
 * Exception carrying the URL-value message, with the original as cause.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Collects critical or non-blocking errors into a {@link List} and accepts valid results as is.
 * @param <Result> valid result of parsing
 */

public final class UrlCollector<Result> implements Consumer<Result> {

    public final int mode;
    public final List results;

    public UrlCollector(List results, int mode) {
        super();
        this.mode = mode;
        this.results = results;
    }

    @Override
    public void accept(Result r) {
        List<VastError> errors;
        Exception error;
        // TrackingEventParser uses mode 4, which falls to default, so its URL read failures must
        // arrive as Exceptions.
        switch (mode) {
            case 0:
                errors = (List<VastError>) r;
                results.addAll(errors);

                break;

            case 1:

                results.add((VastError) r);

                break;

            case 2:
                results.add((VastError) r);

                break;

            case 3:
                errors = (List<VastError>) r;
                results.addAll(errors);
                break;

            default:
                error = (Exception) r;
                com.google.firebase.sessions.q.a(new Exception("Unable to parse URL value", error), results);
                break;
        }
    }
}
