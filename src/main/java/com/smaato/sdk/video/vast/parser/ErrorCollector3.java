package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ErrorCollector3 implements Consumer {
    public final int kind;
    public final List items;

    public ErrorCollector3(ArrayList list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        List list = this.items;
        // The kind is ignored. Every instance expects a VastError.
        switch (i) {
            default:
                ((List) list).add((VastError) obj);
                return;
        }
    }
}
