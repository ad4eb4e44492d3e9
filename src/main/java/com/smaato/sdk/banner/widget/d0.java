/*
 * Consumer with two behaviours. Kind 0 is identical to kind 0 of a0: it logs the Throwable and
 * fails the emitter with a BAD_REQUEST AdLoaderException. Every other kind passes the two stored
 * strings, first then second, to the received two-argument consumer. The constructor takes first,
 * kind, second in that order.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.AdLoaderException;

import java.util.Objects;

public final class d0 implements com.smaato.sdk.core.util.fi.b {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                {
                    f0 bannerFlowController = (f0) this.first;
                    com.smaato.sdk.flow.b.a emitter = (com.smaato.sdk.flow.b.a) this.second;
                    // A null error throws at getMessage below, before anything is logged or
                    // emitted.
                    Throwable error = (Throwable) value;
                    Objects.requireNonNull(bannerFlowController);
                    String message = error.getMessage();
                    Object[] args = {error};
                    bannerFlowController.logger.a(com.smaato.sdk.core.log.d.WIDGET, message, args);
                    emitter.onError(new AdLoaderException(com.smaato.sdk.core.ad.i.d.BAD_REQUEST, new Exception(error)));
                    return;
                }
            default:
                {
                    String first = (String) this.first;
                    String second = (String) this.second;
                    ((com.smaato.sdk.core.util.fi.a) value).a(first, second);
                    return;
                }
        }
    }

    public d0(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
