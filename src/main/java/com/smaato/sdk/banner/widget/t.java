/*
 * Consumer that makes one call on its argument, chosen by kind at construction; s's kind 7 branch
 * builds t(5) and passes it to f.c.
 */
package com.smaato.sdk.banner.widget;

/**
 * Consumer selected by kind. Kinds 0 to 5 have explicit cases and every other kind reaches the
 * default branch.
 */
public final class t implements com.smaato.sdk.core.util.fi.b {
    
    public final int kind;
    
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                ((com.smaato.sdk.core.ad.n) o).a();
                return;
            case 1:
                ((com.smaato.sdk.core.analytics.i) o).a();
                return;
            case 2:
                ((com.smaato.sdk.flow.t) o).d(Long.MAX_VALUE);
                return;
            case 3:
                ((com.smaato.sdk.core.analytics.i) o).t();
                return;
            case 4:
                ((com.smaato.sdk.richmedia.mraid.interactor.m.b) o).c();
                return;
            case 5: {
            	// Kind 5 makes two d calls on the registry, each with a null key, one for vast
            	// tracking g and one for tracking e.
            	final com.smaato.sdk.core.di.f registry = (com.smaato.sdk.core.di.f) o;
                registry.d(null, com.smaato.sdk.video.vast.tracking.g.class, new com.smaato.sdk.core.network.f(4));
                registry.d(null, com.smaato.sdk.video.vast.tracking.e.class, new com.smaato.sdk.core.api.y(10));
                return;
            }
            // Any kind past 5 calls j on the player l.a.
            default:
                ((com.smaato.sdk.video.vast.player.l.a) o).j();
        }
    }
    
    public t(final int kind) {
        this.kind = kind;
    }
}
