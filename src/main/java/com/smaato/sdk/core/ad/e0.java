/*
 * Base for ads backed by an AdInteractor: identifiers are read from the interactor's current ad
 * object, an atomic claim flag guards use, and validity follows the state machine. k claims
 * atomically and returns true only for the first caller until m resets the flag.
 */
package com.smaato.sdk.core.ad;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class e0 implements n {

    public final AtomicBoolean claimed = new AtomicBoolean();
    public final AdInteractor<? extends m> interactor;

    public abstract void n();

    public e0(AdInteractor<? extends m> interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void a() {
        // a calls w.d() first, then the subclass hook n, and only then releases the claim.
        com.smaato.sdk.core.util.w.d();
        n();
        m();
    }

    @Override
    public final String c() {
        return this.interactor.adObject.a().a.c();
    }

    @Override
    public final String h() {
        return this.interactor.adObject.a().b.i;
    }

    @Override
    public final String i() {
        return this.interactor.adObject.a().a.D();
    }

    @Override
    public final AdInteractor<? extends m> f() {
        return this.interactor;
    }

    @Override
    public final String l() {
        return this.interactor.adObject.a().b.h;
    }

    @Override
    public final boolean j() {
        return this.claimed.get();
    }

    @Override
    public final boolean k() {
        return this.claimed.compareAndSet(false, true);
    }

    @Override
    public final void m() {
        this.claimed.set(false);
    }

    @Override
    public final boolean isValid() {
        y state = this.interactor.stateMachine.b();
        return state != y.IMPRESSED && state != y.TO_BE_DELETED && state != y.COMPLETE;
    }
}
