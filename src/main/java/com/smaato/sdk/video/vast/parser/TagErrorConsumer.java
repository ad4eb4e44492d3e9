/*
 * Stores parse output into one list, chosen by mode. Modes 0 and 2 wrap the received exception
 * with a message naming ViewableImpression tags or the Category code value, then pass it with the
 * list to q.a. Mode 1 appends a whole List. Mode 3 and every other mode add a VastError.
 * CategoryParser uses mode 2 for failures reading its text.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class TagErrorConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public final int mode;
    public final List list;

    public TagErrorConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse tags in ViewableImpression", (Exception) obj), this.list);
                return;
            case 1:
                this.list.addAll((List) obj);
                return;
            case 2:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse Category code value", (Exception) obj), this.list);
                return;
            case 3:
                this.list.add((VastError) obj);
                return;
            default:
                this.list.add((VastError) obj);
                return;
        }
    }
}
