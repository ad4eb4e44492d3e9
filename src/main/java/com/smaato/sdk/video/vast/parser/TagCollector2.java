/*
 * Records parse results into a shared list by integer mode. Mode 0 appends a list of exceptions,
 * mode 2 adds a String, and any unknown mode adds a VastError. Modes 1 and 3 wrap a raw exception
 * under a message about VastAdTagUri in Wrapper or tags in Linear.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Collects critical or non-blocking errors into a {@link List} and accepts valid results as is.
 * @param <Result> valid result of parsing
 */
public final class TagCollector2<Result> implements Consumer<Result> {

    public final int mode;
    public final List results;

    public TagCollector2(List list, int mode) {
        super();
        this.mode = mode;
        this.results = list;
    }

    @Override
    public void accept(Result r) {
        List<Exception> errors;
        Exception error;

        // Each mode casts its argument to a different type, so the mode must match what the caller
        // passes; otherwise a ClassCastException is thrown.
        switch (mode) {
            case 0:
                errors = (List<Exception>) r;
                results.addAll(errors);

                break;

            case 1:
                error = (Exception) r;

                com.google.firebase.sessions.q.a(new Exception("Unable to parse VastAdTagUri in Wrapper", error), results);

                break;

            case 2:
                results.add((String) r);

                break;

            case 3:
                error = (Exception) r;
                com.google.firebase.sessions.q.a(new Exception("Unable to parse tags in Linear", error), results);

                break;

            default:
                results.add((VastError) r);
                break;
        }
    }
}
