/*
 * Consumer whose single action on its argument is picked by kind, fixed in the constructor, with
 * each branch casting the argument to the type it calls into.
 */
package com.smaato.sdk.banner.widget;

/**
 * Consumer selected by kind. Kind 2 has no case of its own and reaches the default branch.
 */
public final class q0 implements com.smaato.sdk.core.util.fi.b {
    
    public final int kind;
    
    @Override
    public final void accept(Object o) {

        switch (kind) {
            case 0: {
                final j bannerWidget = (j) o;
                com.smaato.sdk.core.util.w.c(null,
                        new com.google.android.datatransport.runtime.scheduling.jobscheduling.e(bannerWidget, 1, a.AD_UNLOADED));
                throw null;
            }
            // Kind 1 calls cancel on the argument's field a.
            case 1:
                ((com.smaato.sdk.core.ad.i.f) o).a.cancel();
                return;
            case 3: {
                final com.iab.omid.library.smaato.adsession.i adSession = ((com.iab.omid.library.smaato.adsession.video.e) o).adSession;
                androidx.core.content.g.f(adSession);
                // Sends the "midpoint" event through the video session's state publisher.
                adSession.statePublisher.b("midpoint");
                return;
            }
            // Kind 4 passes the string "UNLOAD" and a null second argument to a.
            case 4:
                ((com.smaato.sdk.core.util.fi.a) o).a("UNLOAD", null);
                return;
            case 5:
                ((com.smaato.sdk.richmedia.widget.q) o).destroy();
                return;
            // u's kind 6 branch creates q0(6) and passes it to f.c; this branch expects a registry
            // f as its argument and makes one d call with a null key.
            case 6:
                ((com.smaato.sdk.core.di.f) o).d(null, com.smaato.sdk.video.vast.player.g.class, new com.smaato.sdk.core.violationreporter.d(4));
                return;
            // Kind 2 and any kind above 6 call b on the video element i.
            default:
                ((com.smaato.sdk.video.vast.widget.element.i) o).b();
        }
    }
    
    public q0(final int kind) {
        this.kind = kind;
    }
}
