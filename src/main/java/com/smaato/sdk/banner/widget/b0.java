/*
 * Callable that builds a DISPLAY-format ad request with every other builder field set to null. The
 * load request is only checked for null and adds no values of its own.
 */
package com.smaato.sdk.banner.widget;

import java.util.concurrent.Callable;
import java.util.Objects;

public final class b0 implements Callable {
    public final f0.c loadRequest;

    @Override
    public final Object call() {
        com.smaato.sdk.core.ad.w.a builder = new com.smaato.sdk.core.ad.w.a();
        Objects.requireNonNull(this.loadRequest);
        builder.a_4 = null;
        builder.b = null;
        builder.adFormat = com.smaato.sdk.core.ad.b.DISPLAY;
        builder.d = null;
        builder.e = null;
        builder.g = null;
        builder.f = null;
        // The result is whatever the builder's a() produces from these fields.
        return builder.a();
    }

    public b0(f0.c loadRequest) {
        this.loadRequest = loadRequest;
    }
}
