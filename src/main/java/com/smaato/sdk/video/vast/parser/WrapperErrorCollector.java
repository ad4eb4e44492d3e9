/*
 * Adds accepted objects to one list by mode. Mode 0 wraps an Exception under a Wrapper tags
 * message, and any unlisted mode wraps one under a URI value message; each is passed with the list
 * to q.a. Modes 1 and 3 add all elements of a List, and mode 2 adds the object without a cast.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class WrapperErrorCollector implements com.smaato.sdk.core.util.fi.Consumer {
    // Selects which action accept performs.
    public final int mode;
    public final List list;

    public WrapperErrorCollector(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse tags in Wrapper", (Exception) obj), this.list);
                return;
            case 1:
                this.list.addAll((List) obj);
                return;
            case 2:
                this.list.add(obj);
                return;
            case 3:
                this.list.addAll((List) obj);
                return;
            default:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse URI value", (Exception) obj), this.list);
                return;
        }
    }
}
