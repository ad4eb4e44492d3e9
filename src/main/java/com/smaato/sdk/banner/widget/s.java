/*
 * Consumer that maps kind, fixed at construction, to one action on its argument. Three branches
 * take a registry f and make a series of calls on it; the others call a single method on the cast
 * argument.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.v0;
import com.smaato.sdk.core.ad.y0;

/**
 * Consumer selected by kind. Kinds 0 to 8 have explicit cases and every other kind reaches the
 * default branch.
 */
public final class s implements com.smaato.sdk.core.util.fi.b {
    
    public final int kind;
    
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
            	final j bannerWidget = (j) o;
            	com.smaato.sdk.core.util.w.c(null,
            	        new com.google.android.datatransport.runtime.scheduling.jobscheduling.e(bannerWidget, 1, a.INTERNAL_ERROR));
                throw null;
            }
            // Kinds 1 and 4 both take the analytics i but call different methods, n and k.
            case 1:
                ((com.smaato.sdk.core.analytics.i) o).n();
                return;
            case 2:
                ((com.smaato.sdk.core.browser.a.c) o).a();
                return;
            case 3:
                ((v0.a) o).h();
                return;
            case 4:
                ((com.smaato.sdk.core.analytics.i) o).k();
                return;
            case 5: {
                // Kind 5 makes four d calls, one e call and one b call on the registry; the e call
                // and the last d call use the key "RewardedAdModuleInterface", and the rest pass
                // null.
                final com.smaato.sdk.core.di.f registry = (com.smaato.sdk.core.di.f) o;
                registry.d(null, com.smaato.sdk.rewarded.d.class, new com.smaato.sdk.core.ad.k0(2));
                registry.e("RewardedAdModuleInterface", y0.class, new com.smaato.sdk.core.k(2));
                registry.d(null, com.smaato.sdk.rewarded.b.class, new com.smaato.sdk.core.l(2));
                registry.d(null, com.smaato.sdk.rewarded.c.class, new com.smaato.sdk.core.m(3));
                registry.d("RewardedAdModuleInterface", com.smaato.sdk.core.api.a.class, new com.smaato.sdk.core.ad.m0(2));
                registry.b(com.smaato.sdk.core.di.f.c(new com.smaato.sdk.core.api.x(6)));
                return;
            }
            // Kind 6 calls c on the interactor b, the same action as t's kind 4 and u's kind 5.
            case 6:
                ((com.smaato.sdk.richmedia.mraid.interactor.m.b) o).c();
                return;
            case 7: {
            	// Kind 7 passes four values to b, each built by f.c around a new object; t(5) and
            	// u(6) are this document's consumers whose branches take a registry f.
            	final com.smaato.sdk.core.di.f registry = (com.smaato.sdk.core.di.f) o;
                registry.b(com.smaato.sdk.core.di.f.c(new t(5)));
                registry.b(com.smaato.sdk.core.di.f.c(new u(6)));
                registry.b(com.smaato.sdk.core.di.f.c(new com.smaato.sdk.core.repository.j("VideoModuleInterfaceSystemMediaPlayerActionValidator", 1, "VideoModuleInterfaceSystemMediaPlayerTransitionValidator")));
                registry.b(com.smaato.sdk.core.di.f.c(new com.smaato.sdk.core.analytics.s(5)));
                return;
            }
            // Kind 8 calls l on the player l.a, whereas t's and u's default branches call j and b
            // on it.
            case 8:
                ((com.smaato.sdk.video.vast.player.l.a) o).l();
                return;
            default:
                ((com.smaato.sdk.video.vast.player.c0.a) o).g();
        }
    }
    
    public s(final int kind) {
        this.kind = kind;
    }
}
