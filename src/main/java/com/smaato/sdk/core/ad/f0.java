/*
 * Registers thirteen core ad bindings into a di registry, using d for some types and e for others;
 * only SharedPreferences is bound under a name, default_SharedPreferences, and all the rest are
 * unnamed.
 */
package com.smaato.sdk.core.ad;

import android.content.SharedPreferences;

public final class f0 implements com.smaato.sdk.core.util.fi.b {
    public final boolean debugMode;

    public f0(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public final void accept(Object obj) {
        com.smaato.sdk.core.di.f registry = (com.smaato.sdk.core.di.f) obj;
        registry.d(null, com.smaato.sdk.core.di.a.class, new h0(0));
        registry.e(null, z0.class, new com.smaato.sdk.core.k(1));
        // debugMode, fixed at construction, reaches only this q0.a provider, l0.
        registry.d(null, q0.a.class, new l0(this.debugMode));
        registry.e(null, k.class, new com.smaato.sdk.core.m(1));
        registry.d("default_SharedPreferences", SharedPreferences.class, new m0(0));
        registry.e(null, com.smaato.sdk.core.gdpr.c.class, new com.smaato.sdk.core.o(1));
        registry.e(null, com.smaato.sdk.core.gdpr.g.class, new com.smaato.sdk.core.p(1));
        registry.e(null, com.smaato.sdk.core.gdpr.f.class, new com.smaato.sdk.core.g(1));
        registry.e(null, b1.class, new n0(0));
        registry.d(null, s0.class, new o0(0));
        registry.d(null, u0.class, new i0(0));
        registry.d(null, com.smaato.sdk.core.appbgdetection.e.class, new j0(0));
        registry.d(null, com.smaato.sdk.core.util.l.class, new k0(0));
    }
}
