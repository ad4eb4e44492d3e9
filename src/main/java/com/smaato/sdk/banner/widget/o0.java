/*
 * Consumer that performs one fixed action on its argument, picked by kind at construction. Each
 * branch casts the argument to the type it calls into, so a mismatched argument fails with
 * ClassCastException.
 */
package com.smaato.sdk.banner.widget;

import java.nio.charset.Charset;

/**
 * Consumer selected by kind. Kind 1 has no case of its own and falls into the default branch.
 */
public final class o0 implements com.smaato.sdk.core.util.fi.b {
    
    /**
     * Any value other than 0, 2 and 3 reaches the default branch, which needs a richmedia widget m
     * as the argument.
     */
    public final int kind;
    
    @Override
    public final void accept(final Object o) {

        switch (kind) {
            case 0: {
                final j bannerWidget = (j) o;
                com.smaato.sdk.core.util.w.c(null, new androidx.activity.b(bannerWidget, 1));
                throw null;
            }
            case 2: {
                final com.smaato.sdk.core.di.f registry = (com.smaato.sdk.core.di.f) o;
                // Makes four d calls on the registry, each with a key, a class and a new object;
                // only the Charset call passes a non-null key.
                registry.d(null, com.smaato.sdk.core.resourceloader.d.class, new com.smaato.sdk.core.network.d(1));
                registry.d("resource_loader_di_layer", Charset.class, new com.smaato.sdk.core.network.e(1));
                registry.d(null, com.smaato.sdk.core.resourceloader.c.class, new com.smaato.sdk.core.network.f(1));
                registry.d(null, com.smaato.sdk.core.resourceloader.b.class, new com.smaato.sdk.core.api.y(4));
                return;
            }
            case 3:
                ((com.smaato.sdk.image.ui.c) o).b(false);
                return;
            default:
                ((com.smaato.sdk.richmedia.widget.m) o).c(false);
        }
    }
    
    public o0(final int kind) {
        this.kind = kind;
    }
}
