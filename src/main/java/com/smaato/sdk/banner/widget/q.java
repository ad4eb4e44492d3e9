package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.b1;

/**
 * Maps ad settings to a flow f wrapping w. The connectorConfig is passed on with each call.
 */
public final class q implements com.smaato.sdk.core.util.fi.c {
    
    public final com.smaato.sdk.core.e connectorConfig;
    public final f0 controller;
    
    @Override
    public final Object apply(Object item) {
        final com.smaato.sdk.core.ad.w adSettings = (com.smaato.sdk.core.ad.w) item;
        // b1.a() is evaluated on every apply, not once when this mapper is built.
        return new com.smaato.sdk.flow.f<>(new w(controller, adSettings, b1.a(), connectorConfig));
    }
    
    public q(final f0 owner, final com.smaato.sdk.core.e config) {
        this.controller = owner;
        this.connectorConfig = config;
    }
}
