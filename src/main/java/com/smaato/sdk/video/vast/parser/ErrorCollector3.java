/*
 * Appends each accepted VastError to the list it was given.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ErrorCollector3 implements Consumer {
    public final int kind;
    public final List items;

    public ErrorCollector3(ArrayList list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final void accept(Object obj) {
        // The switch has only a default branch, so kind changes nothing. A non-VastError argument
        // fails the cast with ClassCastException.
        switch (this.kind) {
            default:
                this.items.add((VastError) obj);
                return;
        }
    }
}
