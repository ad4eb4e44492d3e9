package com.smaato.sdk.banner.widget;

import java.util.concurrent.Callable;

/**
 * Callable that assigns request to controller.request when run and returns that same value.
 */
public final class o implements Callable {
    
    public final f0 controller;
    public final f0.c request;
    
    @Override
    public final Object call() {
        return controller.request = request;
    }
    
    public o(final f0 owner, final f0.c value) {
        this.controller = owner;
        this.request = value;
    }
}
