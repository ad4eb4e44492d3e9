/*
 * Consumer whose action depends on kind. Kind 0 logs the received Throwable through the banner
 * flow controller's logger and fails the emitter with a BAD_REQUEST AdLoaderException wrapping it.
 * Any other kind passes first as the loader to the received callback, together with a
 * CONFIGURATION_ERROR AdLoaderException wrapping second. The constructor takes first, kind, second
 * in that order.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.AdLoaderException;

import java.util.Objects;

public final class a0 implements com.smaato.sdk.core.util.fi.b {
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
                    Throwable error = (Throwable) value;
                    Objects.requireNonNull(bannerFlowController);
                    // A null error throws here, before anything is logged or emitted.
                    String message = error.getMessage();
                    Object[] args = {error};
                    bannerFlowController.logger.a(com.smaato.sdk.core.log.d.WIDGET, message, args);
                    // The throwable is wrapped in a new Exception, so the loader exception's cause
                    // is that wrapper, not the original error.
                    emitter.onError(new AdLoaderException(com.smaato.sdk.core.ad.i.d.BAD_REQUEST, new Exception(error)));
                    return;
                }
            default:
                {
                    com.smaato.sdk.core.ad.i adLoader = (com.smaato.sdk.core.ad.i) this.first;
                    com.smaato.sdk.core.ad.u.b adNotFoundException = (com.smaato.sdk.core.ad.u.b) this.second;
                    com.smaato.sdk.core.ad.i.e callback = (com.smaato.sdk.core.ad.i.e) value;
                    // Only null-checks the loader before it is handed to the callback.
                    Objects.requireNonNull(adLoader);
                    callback.a(adLoader, new AdLoaderException(com.smaato.sdk.core.ad.i.d.CONFIGURATION_ERROR, adNotFoundException));
                    return;
                }
        }
    }

    public a0(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
