/*
 * Routes each accepted object into the list given at construction, chosen by mode. Mode 0 wraps an
 * Exception in a new one with an AltText message and passes it with the list to q.a. Mode 1
 * appends every element of a List, and any other mode appends one VastError.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class AltTextCollector implements com.smaato.sdk.core.util.fi.Consumer {
    // Selects which action accept performs.
    public final int mode;
    public final List list;

    public AltTextCollector(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // The incoming exception becomes the cause of the new one, so its details stay
                // reachable.
                com.google.firebase.sessions.q.a(new Exception("Unable to parse AltText", (Exception) obj), this.list);
                return;
            case 1:
                this.list.addAll((List) obj);
                return;
            case 2:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse HTMLResource value", (Exception) obj), this.list);
                return;
            default:
                this.list.add((VastError) obj);
                return;
        }
    }
}
