package com.smaato.sdk.banner.widget;

import java.util.concurrent.Callable;

/**
 * Callable that assigns b to a.r when run and returns that same value.
 */
public final class o implements Callable {
    
    public final f0 a;
    public final f0.c b;
    
    @Override
    public final Object call() {
        return a.r = b;
    }
    
    public o(final f0 owner, final f0.c value) {
        this.a = owner;
        this.b = value;
    }
}
