package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Beacon;

import java.util.List;

public final class TagListCollector implements Consumer {
    public final int kind;
    public final List items;

    @Override
    public final void accept(Object obj) {
        // Cases 0 and 1 add one Beacon or a whole list. Case 2 records a fixed InLine message with
        // the argument as its cause.
        switch (this.kind) {
            case 0:
                this.items.add((Beacon) obj);
                return;
            case 1:
                this.items.addAll((List) obj);
                return;
            case 2:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse tags in InLine", (Exception) obj), this.items);
                return;
            default:
                this.items.add((VastError) obj);
                return;
        }
    }

    public TagListCollector(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }
}
