/*
 * Adds each received value to the list passed in, cast to VastError. Any other kind of object
 * fails with ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

public final class ErrorCollector implements com.smaato.sdk.core.util.fi.Consumer {
    public final int mode;
    public final List list;

    public ErrorCollector(ArrayList list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        this.list.add((VastError) obj);
    }
}
