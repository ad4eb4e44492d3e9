package com.smaato.sdk.core.ad;

import java.util.ArrayList;

public final class c implements com.smaato.sdk.core.util.k.b {
    public final g interactor;

    public c(g interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void a() {
        interactor.getClass();
        // Iterates a copy so listeners can unregister during the callback, and then fires
        // EXPIRE_TTL.
        for (Object listener : new ArrayList<>(interactor.d)) {
            ((g.b) listener).a();
        }
        interactor.a.c(x.EXPIRE_TTL, null);
    }
}
