/*
 * Feeds accepted objects into one list by mode. Mode 0 adds non-null text through an
 * IFrameResourceCollector in mode 0. Mode 1 wraps an Exception under a ViewableImpression message
 * for q.a. Modes 2 and 4 add a VastError, and mode 3 and other values add all elements of a List.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ViewableImpressionCollector implements com.smaato.sdk.core.util.fi.Consumer {
    // Selects which action accept performs.
    public final int mode;
    public final List list;

    public ViewableImpressionCollector(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                IFrameResourceCollector iFrameResourceCollector = new IFrameResourceCollector(this.list, 0);
                String text = (String) obj;
                // A null text is dropped without touching the list.
                if (text != null) {
                    iFrameResourceCollector.accept(text);
                    return;
                }
                return;
            case 1:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse ViewableImpression value", (Exception) obj), this.list);
                return;
            case 2:
                this.list.add((VastError) obj);
                return;
            case 3:
                this.list.addAll((List) obj);
                return;
            case 4:
                this.list.add((VastError) obj);
                return;
            default:
                this.list.addAll((List) obj);
                return;
        }
    }
}
