/*
 * Appends accepted objects to one list in a way picked by mode. Mode 0 wraps an Exception under a
 * Vast Error message and passes it with the list to q.a. Mode 1 adds a String, modes 3 and 4 add
 * every element of a List, and mode 2 and all other values add a VastError.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ErrorCollector2 implements com.smaato.sdk.core.util.fi.Consumer {
    // Selects which action accept performs.
    public final int mode;
    public final List list;

    public ErrorCollector2(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse Error in Vast", (Exception) obj), this.list);
                return;
            case 1:
                this.list.add((String) obj);
                return;
            case 2:
                this.list.add((VastError) obj);
                return;
            case 3:
                this.list.addAll((List) obj);
                return;
            case 4:
                this.list.addAll((List) obj);
                return;
            default:
                this.list.add((VastError) obj);
                return;
        }
    }
}
