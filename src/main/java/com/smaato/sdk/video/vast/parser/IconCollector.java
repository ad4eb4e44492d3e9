/*
 * Turns one failure of an icon-related parse into an entry in a shared error list, choosing by an
 * integer mode. Mode 1 stores an already built VastError. The other modes wrap a raw exception in
 * a new Exception, with a message naming the part that failed and the original as cause, and pass
 * it with the list to q.a.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Collects critical or non-blocking errors into a {@link List} and accepts valid results as is.
 * @param <Result> valid result of parsing
 */
public final class IconCollector<Result> implements Consumer<Result> {

    public final int mode;
    public final List results;

    public IconCollector(List list, int mode) {
        super();
        this.mode = mode;
        this.results = list;
    }

    @Override
    public void accept(Result r) {
        Exception exception;
        // The argument's type must fit the mode, otherwise the cast throws ClassCastException:
        // mode 1 expects a VastError and all other modes an Exception. Any mode outside 0 to 2
        // takes the IconViewTracking message.
        switch (mode) {
            case 0:
                exception = (Exception) r;
                com.google.firebase.sessions.q.a(new Exception("Unable to parse tags in Ad", exception), results);

                break;

            case 1:
                results.add((VastError) r);

                break;

            case 2:

                exception = (Exception) r;
                com.google.firebase.sessions.q.a(new Exception("Unable to parse IconClicks value", exception), results);
                break;

            default:
                exception = (Exception) r;
                com.google.firebase.sessions.q.a(new Exception("Unable to parse IconViewTracking value", exception), results);
                break;
        }
    }
}
