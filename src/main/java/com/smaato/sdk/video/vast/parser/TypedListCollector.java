package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class TypedListCollector implements Consumer {
    public final int kind;
    public final List items;

    // The kind only decides which type the value is expected to have before it is added.
    @Override
    public final void accept(Object obj) {
        Object value;
        // kind 2 expects a String. Every other kind expects a VastError, and a value of the wrong
        // type fails the cast.
        switch (this.kind) {
            case 2:
                value = (String) obj;
                break;
            default:
                value = (VastError) obj;
                break;
        }
        this.items.add(value);
    }

    public TypedListCollector(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }
}
