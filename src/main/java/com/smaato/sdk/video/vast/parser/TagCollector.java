/*
 * Stores parse output into one list, chosen by mode. Mode 0 wraps the received exception in one
 * about tags in Vast and passes it, with the list, to q.a. Mode 1 adds a String. Modes 2, 3 and 4
 * addAll a received List. Any other mode adds a VastError. Each branch's cast fails with
 * ClassCastException if the caller passes the wrong kind of object for its mode.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class TagCollector implements com.smaato.sdk.core.util.fi.Consumer {
    public final int mode;
    public final List list;

    public TagCollector(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse tags in Vast", (Exception) obj), this.list);
                return;
            case 1:
                this.list.add((String) obj);
                return;
            case 2:
                this.list.addAll((List) obj);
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
