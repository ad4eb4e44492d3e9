/*
 * Appends each accepted object to one list by mode. Mode 0 and any unlisted value add every
 * element of a List. Mode 1 wraps an Exception under a ViewUndetermined message and passes it with
 * the list to q.a. Mode 2 adds a Companion, and modes 3 and 4 add a String.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ViewUndeterminedCollector implements com.smaato.sdk.core.util.fi.Consumer {
    // Selects which action accept performs.
    public final int mode;
    public final List list;

    public ViewUndeterminedCollector(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.list.addAll((List) obj);
                return;
            case 1:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse ViewUndetermined value", (Exception) obj), this.list);
                return;
            case 2:
                this.list.add((com.smaato.sdk.video.vast.model.Companion) obj);
                return;
            case 3:
                this.list.add((String) obj);
                return;
            case 4:
                this.list.add((String) obj);
                return;
            default:
                this.list.addAll((List) obj);
                return;
        }
    }
}
