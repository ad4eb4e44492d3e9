/*
 * Records parse failures into a shared list, with an integer mode choosing how. Mode 0 and any
 * unknown mode add a ready VastError, and modes 1 and 5 append a whole list of errors. Modes 2 to
 * 4 wrap a raw exception in an Exception whose message names HtmlResource, tags in Extension or
 * the IFrameResource value.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Collects critical or non-blocking errors into a {@link List} and accepts valid results as is.
 * @param <Result> valid result of parsing
 */
public final class ResourceCollector<Result> implements Consumer<Result> {

    public final int mode;
    public final List results;

    public ResourceCollector(List list, int mode) {
        super();
        this.mode = mode;
        this.results = list;
    }

    @Override
    public void accept(Result r) {
        List<Exception> errors;
        Exception exception;

        // The caller must pass the type its mode expects (VastError, List or Exception); a
        // mismatch fails with ClassCastException. For example, AdVerificationsParser uses mode 3
        // for its tag walk, so a failure there becomes "Unable to parse tags in Extension" with
        // the original exception as its cause.
        switch (mode) {
            case 0:
                results.add((VastError) r);

                break;

            case 1:
                errors = (List<Exception>) r;
                results.addAll(errors);

                break;

            case 2:
                exception = (Exception) r;
                com.google.firebase.sessions.q.a(new Exception("Unable to parse HtmlResource", exception), results);

                break;

            case 3:
                exception = (Exception) r;
                com.google.firebase.sessions.q.a(new Exception("Unable to parse tags in Extension", exception), results);

                break;

            case 4:
                exception = (Exception) r;
                com.google.firebase.sessions.q.a(new Exception("Unable to parse IFrameResource value", exception), results);

                break;

            case 5:
                errors = (List<Exception>) r;
                results.addAll(errors);

                break;

            default:
                results.add((VastError) r);

                break;
        }
    }
}
