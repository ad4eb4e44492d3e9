/*
 * Stores parse output into one list, chosen by mode. Mode 0 wraps the exception with a message
 * about the AdParameters body, and mode 2 with one about tags in Creative; each is then passed
 * with the list to q.a. Mode 1 adds a Beacon, and other modes addAll a List. AdParametersParser
 * uses mode 0 for its text.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Beacon;
import java.util.List;

public final class TagResultConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public final int mode;
    public final List list;

    public TagResultConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse AdParameters body", (Exception) obj), this.list);
                return;
            case 1:
                this.list.add((Beacon) obj);
                return;
            case 2:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse tags in Creative", (Exception) obj), this.list);
                return;
            default:
                this.list.addAll((List) obj);
                return;
        }
    }
}
