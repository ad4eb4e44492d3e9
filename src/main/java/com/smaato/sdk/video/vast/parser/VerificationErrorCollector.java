/*
 * Routes each accepted value to a shared list according to kind, either adding it as is or
 * wrapping it as the cause of an exception.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class VerificationErrorCollector implements Consumer {
    public final int kind;
    public final List items;

    public VerificationErrorCollector(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 1, 3 and 4 add a VastError and kind 2 adds a String. Kind 0 and every other kind
        // wrap the argument.
        switch (this.kind) {
            case 0:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse tags in Verification", (Exception) obj), this.items);
                return;
            case 1:
                this.items.add((VastError) obj);
                return;
            case 2:
                this.items.add((String) obj);
                return;
            case 3:
                this.items.add((VastError) obj);
                return;
            case 4:
                this.items.add((VastError) obj);
                return;
            default:
                // StaticResourceParser's URI read uses kind 5, which lands here.
                com.google.firebase.sessions.q.a(new Exception("Unable to parse StaticResource uri", (Exception) obj), this.items);
                return;
        }
    }
}
