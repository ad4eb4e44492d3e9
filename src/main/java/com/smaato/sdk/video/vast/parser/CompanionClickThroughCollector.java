/*
 * Routes accepted objects into one list picked at construction. Mode 1 wraps an Exception under a
 * CompanionClickThrough message and passes it with the list to q.a; modes 0, 2 and every other
 * value append the object cast to VastError.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class CompanionClickThroughCollector implements com.smaato.sdk.core.util.fi.Consumer {
    // Selects which action accept performs.
    public final int mode;
    public final List list;

    public CompanionClickThroughCollector(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.list.add((VastError) obj);
                return;
            case 1:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse CompanionClickThrough", (Exception) obj), this.list);
                return;
            case 2:
                this.list.add((VastError) obj);
                return;
            default:
                this.list.add((VastError) obj);
                return;
        }
    }
}
