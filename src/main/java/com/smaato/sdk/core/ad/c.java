/*
 * Handles expiry of an interactor: it notifies each expiry listener, then fires EXPIRE_TTL on the
 * interactor's state machine.
 */
package com.smaato.sdk.core.ad;

import java.util.ArrayList;
import java.util.Objects;

public final class c implements com.smaato.sdk.core.util.k.b {
    public final AdInteractor interactor;

    public c(AdInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void a() {
        Objects.requireNonNull(interactor);
        // Iterates over a copy, so a listener changing the list during its callback does not
        // disturb this loop.
        for (Object listener : new ArrayList<>(interactor.expiryListeners)) {
            ((AdInteractor.b) listener).a();
        }
        interactor.stateMachine.c(x.EXPIRE_TTL, null);
    }
}
