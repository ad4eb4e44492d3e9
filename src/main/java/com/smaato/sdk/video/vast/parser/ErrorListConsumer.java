/*
 * Routes parse errors into a shared list by mode. Mode 0 adds the received object as a VastError.
 * Any other mode wraps the received exception in a new one about the Description value and passes
 * it, with the list, to q.a.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ErrorListConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public final int mode;
    public final List list;

    public ErrorListConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.list.add((VastError) obj);
                return;
            default:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse Description value", (Exception) obj), this.list);
                return;
        }
    }
}
