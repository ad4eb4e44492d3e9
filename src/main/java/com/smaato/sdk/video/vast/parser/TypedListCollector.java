package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class TypedListCollector implements Consumer {
    public final int kind;
    public final List items;

    // The kind only decides which type the value is expected to have before it is added.
    @Override
    public final void accept(Object obj) {
        Object obj2;
        // kind 2 expects a String. Every other kind expects a VastError, and a value of the wrong
        // type fails the cast.
        switch (this.kind) {
            case 2:
                obj2 = (String) obj;
                break;
            default:
                obj2 = (VastError) obj;
                break;
        }
        ((List) this.items).add(obj2);
    }

    public TypedListCollector(List list, int i) {
        this.kind = i;
        this.items = list;
    }
}
