package com.smaato.sdk.banner.widget;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class r0 {
    
    public final Executor executor;
    
    public r0(final Executor executor) {
        // Rejects a null executor with NullPointerException at construction, so executor is never
        // null.
        this.executor = Objects.requireNonNull(executor);
    }
}
