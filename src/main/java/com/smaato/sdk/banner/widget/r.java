package com.smaato.sdk.banner.widget;

import java.util.Objects;

public final class r implements com.smaato.sdk.core.util.fi.c {
    
    public final f0 controller;
    public final f0.c request;
    
    @Override
    public final Object apply(final Object o) {
        final com.smaato.sdk.core.ad.r adRequest = (com.smaato.sdk.core.ad.r) o;
        controller.l.set(null);
        controller.appBackgroundDetector.b();
        controller.networkMonitor.listeners.remove(controller.networkListener);
        controller.networkListener = null;
        controller.k.set(null);
        controller.autoReloadTimer.ticker.stop();

        final com.smaato.sdk.core.ad.w adSettings = adRequest.a;
        final String key = adSettings.b;
        // Build the repository that serves this request's ads
        final com.smaato.sdk.core.repository.l0 keyFilter = new com.smaato.sdk.core.repository.l0(key);
        final com.smaato.sdk.core.repository.z.a builder = new com.smaato.sdk.core.repository.z.a<>();
        builder.b = new com.smaato.sdk.core.repository.d0();
        builder.factory = com.smaato.sdk.core.repository.j0::new;
        builder.c = keyFilter;
        Objects.requireNonNull(builder.factory);
        final com.smaato.sdk.core.repository.y repository = new com.smaato.sdk.core.repository.y(builder);
        return controller.repository.a(
        		new k(
        				adSettings.a_4,
        				key, 
        				repository
        		), 
        		adRequest
        );
    }
    
    public r(final f0 owner, final f0.c value) {
        this.controller = owner;
        this.request = value;
    }
}
