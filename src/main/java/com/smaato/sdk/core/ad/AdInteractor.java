/*
 * Wraps an ad object together with a state machine and an expiry timer built from the config's
 * ttl. State listeners are registered on the state machine, and events are passed to it through
 * fireEvent. Expiry listeners are kept in their own set.
 */
package com.smaato.sdk.core.ad;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class AdInteractor<TAdObject extends m> {
    public final com.smaato.sdk.core.util.k timer;
    /**
     * The set holds its listeners weakly and synchronizes each call, so a listener can be dropped
     * once nothing else references it.
     */
    public final Set<b> expiryListeners = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public final TAdObject adObject;
    public final com.smaato.sdk.core.util.s<x, y> stateMachine;

    public interface b {
        void a();
    }

    /**
     * A null adObject throws NullPointerException before the timer is built or any listener is
     * registered on the state machine.
     */
    public AdInteractor(TAdObject adObject, com.smaato.sdk.core.util.s<x, y> stateMachine, com.smaato.sdk.core.util.l config) {
        if (adObject != null) {
            this.adObject = adObject;
            this.stateMachine = stateMachine;
            this.timer = new com.smaato.sdk.core.util.k(config.ttl, new c(this));
            stateMachine.a(new d(this));
            return;
        }
        throw new NullPointerException("Parameter TAdObject cannot be null for AdInteractor::new");
    }

    public final void removeStateListener(com.smaato.sdk.core.util.s.b<y> listener) {
        // Removal locks the state machine object while it edits that machine's listeners
        // collection directly.
        synchronized (this.stateMachine) {
            this.stateMachine.listeners.remove(listener);
        }
    }

    public final void addStateListener(com.smaato.sdk.core.util.s.b<y> listener) {
        this.stateMachine.a(listener);
    }

    public final void fireEvent(x event) {
        this.stateMachine.c(event, null);
    }
}
