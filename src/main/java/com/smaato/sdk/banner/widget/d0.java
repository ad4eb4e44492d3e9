package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.AdLoaderException;

public final class d0 implements com.smaato.sdk.core.util.fi.b {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void accept(Object value) {
        // Only kind 0 handles errors; any other kind passes the two strings on.
        switch (this.a) {
            case 0:
                {
                    f0 bannerFlowController = (f0) this.b;
                    com.smaato.sdk.flow.b.a emitter = (com.smaato.sdk.flow.b.a) this.c;
                    Throwable error = (Throwable) value;
                    bannerFlowController.getClass();
                    String message = error.getMessage();
                    Object[] args = {error};
                    bannerFlowController.a.a(com.smaato.sdk.core.log.d.WIDGET, message, args);
                    // The failure reaches the emitter as BAD_REQUEST and wraps the original error.
                    emitter.onError(new AdLoaderException(com.smaato.sdk.core.ad.i.d.BAD_REQUEST, new Exception(error)));
                    return;
                }
            default:
                {
                    // Both strings are forwarded in order to the two-argument consumer.
                    String first = (String) this.b;
                    String second = (String) this.c;
                    ((com.smaato.sdk.core.util.fi.a) value).a(first, second);
                    return;
                }
        }
    }

    public d0(Object first, int kind, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }
}
