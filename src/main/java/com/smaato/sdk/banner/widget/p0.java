/*
 * Consumer that makes one fixed call on its argument, chosen by kind at construction; the cast in
 * each branch fixes the argument type that kind needs.
 */
package com.smaato.sdk.banner.widget;

/**
 * Consumer selected by kind, with cases 0 and 2 only.
 */
public final class p0 implements com.smaato.sdk.core.util.fi.b {
    
    public final int kind;
    
    @Override
    public final void accept(final Object o) {
        switch (kind) {
            case 0: {
            	final j bannerWidget = (j) o;
            	com.smaato.sdk.core.util.w.c(null, new f(bannerWidget, 0));
                throw null;
            }
            case 2:
                ((com.iab.omid.library.smaato.adsession.a) o).b();
                return;
            // Every kind besides 0 and 2, including 1, reaches this branch.
            default:
                ((com.smaato.sdk.video.vast.widget.element.i) o).a();
        }
    }
    
    public p0(final int kind) {
        this.kind = kind;
    }
}
