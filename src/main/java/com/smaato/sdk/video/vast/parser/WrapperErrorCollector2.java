/*
 * Adds a VastError to a shared list for most kinds. For kinds 0 and 1, it instead wraps the
 * argument as the cause of an exception with a fixed message and hands both to q.a.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class WrapperErrorCollector2 implements Consumer {
    public final int kind;
    public final List items;

    public WrapperErrorCollector2(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse Error in Wrapper", (Exception) obj), this.items);
                return;
            case 1:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse Advertiser name value", (Exception) obj), this.items);
                return;
            case 2:
                this.items.add((VastError) obj);
                return;
            // Kind 2 and every kind other than 0 and 1 behave the same, so kind only matters for 0
            // and 1.
            default:
                this.items.add((VastError) obj);
                return;
        }
    }
}
