/*
 * Stores parse output into one list, chosen by mode. Modes 0 and 1 wrap the received exception
 * with a message about the NotViewableImpression value or CompanionAds tags, then pass it with the
 * list to q.a. Mode 2 adds a String, mode 3 adds a VastError, and other modes addAll a List.
 * CompanionAdsParser uses mode 1, and ViewableImpressionTagConsumer uses mode 0.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class TrackingConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public final int mode;
    public final List list;

    public TrackingConsumer(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse NotViewableImpression value", (Exception) obj), this.list);
                return;
            case 1:
                com.google.firebase.sessions.q.a(new Exception("Unable to parse tags in CompanionAds", (Exception) obj), this.list);
                return;
            case 2:
                this.list.add((String) obj);
                return;
            case 3:
                this.list.add((VastError) obj);
                return;
            default:
                this.list.addAll((List) obj);
                return;
        }
    }
}
