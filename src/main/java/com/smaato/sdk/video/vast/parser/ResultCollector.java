/*
 * Records parse failures into a shared list by integer mode. Mode 1 and any unknown mode add a
 * ready VastError, and modes 2 and 4 append a list of VastErrors. Modes 0 and 3 wrap a raw
 * exception under a message about verification parameters or IconClickThrough.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Collects critical or non-blocking errors into a {@link List} and accepts valid results as is.
 * @param <Result> valid result of parsing
 */
public final class ResultCollector<Result> implements Consumer<Result> {

    public final int mode;
    public final List results;

    public ResultCollector(List results, int mode) {
        super();
        this.mode = mode;
        this.results = results;
    }

    @Override
    public void accept(Result r) {
        List<VastError> errors;
        Exception error;

        // TrackingEventParser passes mode 5, which has no case of its own and so lands in default.
        // Its argument must then be a VastError, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                error = (Exception) r;

                com.google.firebase.sessions.q.a(new Exception("Unable to parse verification parameters", error), results);
                break;

            case 1:

                results.add((VastError) r);

                break;

            case 2:
                errors = (List<VastError>) r;
                results.addAll(errors);

                break;

            case 3:

                error = (Exception) r;
                com.google.firebase.sessions.q.a(new Exception("Unable to parse IconClickThrough value", error), results);

                break;

            case 4:
                errors = (List<VastError>) r;
                results.addAll(errors);

                break;

            default:

                results.add((VastError) r);

                break;
        }
    }
}
