/*
 * Builds an i for each l request by resolving a logger, api connector, util q and store k, plus a
 * u made by applying the resolved q0.a to the request.
 */
package com.smaato.sdk.core.ad;

public final class g0 implements com.smaato.sdk.core.di.a {
    public final com.smaato.sdk.core.di.d resolver;

    public g0(com.smaato.sdk.core.di.d resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Object apply(Object obj) {
        l request = (l) obj;
        com.smaato.sdk.core.log.g logger = (com.smaato.sdk.core.log.g) resolver.a(com.smaato.sdk.core.log.g.class, null);
        // The request is both transformed here and passed to i unchanged, so i receives both
        // forms.
        u transformed = ((q0.a) resolver.a(q0.a.class, null)).apply(request);
        com.smaato.sdk.core.api.d apiConnector = (com.smaato.sdk.core.api.d) resolver.a(com.smaato.sdk.core.api.d.class, null);
        com.smaato.sdk.core.util.q util = (com.smaato.sdk.core.util.q) resolver.a(com.smaato.sdk.core.util.q.class, null);
        k store = (k) resolver.a(k.class, null);
        // this dependency is optional and stays null when it cannot be resolved
        com.smaato.sdk.core.c optionalComponent = null;
        // Only a di.b failure is swallowed; any other exception from resolving c still propagates.
        try {
            optionalComponent = (com.smaato.sdk.core.c) resolver.a(com.smaato.sdk.core.c.class, null);
        } catch (com.smaato.sdk.core.di.b ignored) {
        }
        return new i(logger, transformed, request, apiConnector, util, store, optionalComponent);
    }
}
