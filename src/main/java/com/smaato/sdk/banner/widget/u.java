/*
 * Consumer whose action is fixed by kind at construction. Two branches make long series of calls
 * on a registry f, and the rest call one method on the cast argument. s's kind 7 branch builds
 * u(6), so the second registry branch is the one reached through it.
 */
package com.smaato.sdk.banner.widget;

import android.content.ContentResolver;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import androidx.appcompat.widget.u2;

import java.util.concurrent.ExecutorService;

/**
 * Consumer selected by kind. Kinds 0 to 6 have explicit cases and every other kind reaches the
 * default branch.
 */
public final class u implements com.smaato.sdk.core.util.fi.b {
    
    public final int kind;
    
    @Override
    public final void accept(Object o) {

        switch (kind) {
            case 0: {
            	final j bannerWidget = (j) o;
            	com.smaato.sdk.core.util.w.c(null, new u2(1, bannerWidget));
                throw null;
            }
            // Kinds 1 and 4 both take the analytics i; kind 4 calls a, as t's kind 1 does, while
            // kind 1 calls p.
            case 1:
                ((com.smaato.sdk.core.analytics.i) o).p();
                return;
            case 2: {
                // Kind 2 makes six e calls and three d calls on the registry; only the
                // ExecutorService call has a non-null key, "DATA_COLLECTION_EXECUTOR_SERVICE", and
                // TelephonyManager, ContentResolver and LocationManager sit among the data
                // collector classes.
                final com.smaato.sdk.core.di.f registry = (com.smaato.sdk.core.di.f) o;
                registry.e("DATA_COLLECTION_EXECUTOR_SERVICE", ExecutorService.class, new com.smaato.sdk.core.l(1));
                registry.e(null, com.smaato.sdk.core.datacollector.a.class, new com.smaato.sdk.core.m(2));
                registry.e(null, TelephonyManager.class, new com.smaato.sdk.core.ad.m0(1));
                registry.e(null, ContentResolver.class, new com.smaato.sdk.core.o(2));
                registry.e(null, com.smaato.sdk.core.datacollector.f.class, new com.smaato.sdk.core.p(2));
                registry.e(null, com.smaato.sdk.core.datacollector.d.class, new com.smaato.sdk.core.g(3));
                registry.d(null, LocationManager.class, new com.smaato.sdk.core.ad.n0(2));
                registry.d(null, com.smaato.sdk.core.datacollector.c.class, new com.smaato.sdk.core.ad.o0(2));
                registry.d(null, com.smaato.sdk.core.datacollector.g.class, new com.smaato.sdk.core.browser.f(1));
                return;
            }
            case 3:
                ((com.smaato.sdk.core.lifecycle.b.b_2) o).a();
                return;
            case 4:
                ((com.smaato.sdk.core.analytics.i) o).a();
                return;
            // Kind 5 calls c on the interactor b, as s's kind 6 and t's kind 4 do.
            case 5:
                ((com.smaato.sdk.richmedia.mraid.interactor.m.b) o).c();
                return;
            case 6: {
            	// Kind 6 makes nine d calls with null keys, one per video player, widget or
            	// utility class, then three b calls that each pass f.c of a new object; the first
            	// is q0(6), whose own branch takes a registry and makes one more d call.
            	final com.smaato.sdk.core.di.f registry = (com.smaato.sdk.core.di.f) o;
                registry.d(null, com.smaato.sdk.video.vast.player.m.class, new com.smaato.sdk.core.ad.m0(5));
                registry.d(null, com.smaato.sdk.video.vast.player.u.class, new com.smaato.sdk.core.g(5));
                registry.d(null, com.smaato.sdk.video.vast.widget.d.class, new com.smaato.sdk.core.ad.n0(4));
                registry.d(null, com.smaato.sdk.video.vast.player.o.class, new com.smaato.sdk.core.ad.o0(5));
                registry.d(null, com.smaato.sdk.video.vast.player.s.class, new com.smaato.sdk.core.browser.f(4));
                registry.d(null, com.smaato.sdk.video.vast.player.t.class, new com.smaato.sdk.core.browser.g(5));
                registry.d(null, com.smaato.sdk.video.vast.player.e0.class, new com.smaato.sdk.core.browser.h(5));
                registry.d(null, com.smaato.sdk.video.vast.player.y.class, new com.smaato.sdk.core.network.c(4));
                registry.d(null, com.smaato.sdk.video.vast.utils.a.class, new com.smaato.sdk.core.network.d(6));
                registry.b(com.smaato.sdk.core.di.f.c(new q0(6)));
                registry.b(com.smaato.sdk.core.di.f.c(new com.smaato.sdk.core.browser.b(4)));
                registry.b(com.smaato.sdk.core.di.f.c(new com.smaato.sdk.core.analytics.k(4)));
                return;
            }
            // Any kind past 6 calls b on the player l.a.
            default:
                ((com.smaato.sdk.video.vast.player.l.a) o).b();
        }
    }
    
    public u(final int kind) {
        this.kind = kind;
    }
}
