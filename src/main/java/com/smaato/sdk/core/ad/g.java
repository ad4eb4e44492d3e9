package com.smaato.sdk.core.ad;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Ties an ad object to its state machine and a TTL timer, and registers d so that certain states
 * act on the timer.
 */
public abstract class g<TAdObject extends m> {
    public final com.smaato.sdk.core.util.k c;
    /**
     * Listeners are held weakly and disappear once nothing else references them, so callers must
     * keep their own reference.
     */
    public final Set<b> d = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public final TAdObject b;
    public final com.smaato.sdk.core.util.s<x, y> a;

    public interface b {
        void a();
    }

    public g(TAdObject adObject, com.smaato.sdk.core.util.s<x, y> stateMachine, com.smaato.sdk.core.util.l config) {
        if (adObject != null) {
            this.b = adObject;
            this.a = stateMachine;
            // On expiry, c notifies the listeners first and then fires EXPIRE_TTL.
            this.c = new com.smaato.sdk.core.util.k(config.a, new c(this));
            stateMachine.a(new d(this));
            return;
        }
        // A null ad object is rejected before any state machine listener is registered.
        throw new NullPointerException("Parameter TAdObject cannot be null for AdInteractor::new");
    }

    public final void c(com.smaato.sdk.core.util.s.b<y> listener) {
        // Removal locks on the state machine object itself.
        synchronized (this.a) {
            this.a.c.remove(listener);
        }
    }

    public final void a(com.smaato.sdk.core.util.s.b<y> listener) {
        this.a.a(listener);
    }

    public final void b(x event) {
        this.a.c(event, null);
    }
}
