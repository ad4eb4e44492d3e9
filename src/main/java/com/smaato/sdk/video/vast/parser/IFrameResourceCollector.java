/*
 * Mode-switched consumer over one list. Modes 0 and 1 append a String, and mode 3 wraps an
 * Exception under an IFrameResource message and passes it with the list to q.a. Mode 5 appends all
 * elements of a List, while modes 2, 4 and any other value append a VastError.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class IFrameResourceCollector implements com.smaato.sdk.core.util.fi.Consumer {
    // Selects which action accept performs.
    public final int mode;
    public final List list;

    public IFrameResourceCollector(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            // ViewableImpressionCollector mode 0 relies on this mode to add non-null text.
            case 0:
                this.list.add((String) obj);
                return;
            case 1:
                this.list.add((String) obj);
                return;
            case 2:
                this.list.add((VastError) obj);
                return;
            case 3:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse IFrameResource", (Exception) obj), this.list);
                return;
            case 4:
                this.list.add((VastError) obj);
                return;
            case 5:
                this.list.addAll((List) obj);
                return;
            default:
                this.list.add((VastError) obj);
                return;
        }
    }
}
