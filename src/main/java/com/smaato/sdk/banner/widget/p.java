/*
 * Maps each load request f0.c to a new flow f wrapping an m built from the controller and that
 * request.
 */
package com.smaato.sdk.banner.widget;

public final class p implements com.smaato.sdk.core.util.fi.c {
    
    public final f0 controller;
    
    @Override
    public final Object apply(Object item) {
        final f0.c loadRequest = (f0.c) item;
        return new com.smaato.sdk.flow.f<>(new m(controller, loadRequest));
    }
    
    public p(final f0 owner) {
        this.controller = owner;
    }
}
