package com.smaato.sdk.banner.widget;

import java.util.Objects;

/**
 * Implements both a.b and g over the single field target, and each method casts target to the
 * type it needs.
 */
public final class x implements com.smaato.sdk.core.util.fi.g, com.smaato.sdk.video.vast.player.a.b {
    public final Object target;

    public x(com.smaato.sdk.video.vast.widget.element.i.a target) {
        this.target = target;
    }

    @Override // com.smaato.sdk.video.vast.player.a.b
    public final void a(com.smaato.sdk.core.util.fi.b consumer) {
        com.smaato.sdk.video.vast.player.q player = (com.smaato.sdk.video.vast.player.q) this.target;
        Objects.requireNonNull(player);
        // The player call is posted through w.f rather than run on the calling thread.
        com.smaato.sdk.core.util.w.f(new androidx.appcompat.app.h0(player, 1, consumer));
    }

    @Override // com.smaato.sdk.core.util.fi.g
    public final Object get() {
        com.smaato.sdk.core.ad.n ad = ((f0) this.target).presenterRef.get();
        // Returns null when no ad is currently held, otherwise that ad's l() value.
        return ad == null ? null : ad.l();
    }
}
