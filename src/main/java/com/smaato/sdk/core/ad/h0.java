/*
 * Creates a new object for its kind on each call to a, pulling dependencies from the given
 * resolver: kind 0 wraps the resolver itself, kinds 1 to 3 resolve their constructor arguments,
 * and kind 4 and the default take none.
 */
package com.smaato.sdk.core.ad;

import java.util.concurrent.ExecutorService;

/**
 * Provider for several unrelated types, where kinds 0 to 4 pick a type and any other kind builds a
 * companion a.
 */
public final class h0 implements com.smaato.sdk.core.di.c {
    public final int kind;

    public h0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(com.smaato.sdk.core.di.d resolver) {
        switch (this.kind) {
            case 0:
                // g0 keeps the resolver and resolves its dependencies later, on each apply, rather
                // than now.
                return new g0(resolver);
            case 1:
                // Kind 1 takes the ExecutorService registered under the name
                // ad_quality_violation_reporter, not an unnamed one.
                return new com.smaato.sdk.core.network.execution.i((com.smaato.sdk.core.log.g) resolver.a(com.smaato.sdk.core.log.g.class, null), (com.smaato.sdk.core.network.execution.v) resolver.a(com.smaato.sdk.core.network.execution.v.class, null), (ExecutorService) resolver.a(ExecutorService.class, "ad_quality_violation_reporter"));
            case 2:
                // Kind 2 resolves seven unnamed dependencies, in constructor-argument order.
                return new com.smaato.sdk.richmedia.mraid.a((com.smaato.sdk.core.util.o) resolver.a(com.smaato.sdk.core.util.o.class, null), (com.smaato.sdk.core.appbgdetection.e) resolver.a(com.smaato.sdk.core.appbgdetection.e.class, null), (com.smaato.sdk.richmedia.framework.e) resolver.a(com.smaato.sdk.richmedia.framework.e.class, null), (com.smaato.sdk.core.appbgdetection.f) resolver.a(com.smaato.sdk.core.appbgdetection.f.class, null), (com.smaato.sdk.core.log.g) resolver.a(com.smaato.sdk.core.log.g.class, null), (com.smaato.sdk.core.datacollector.d) resolver.a(com.smaato.sdk.core.datacollector.d.class, null), (com.smaato.sdk.richmedia.mraid.dataprovider.h) resolver.a(com.smaato.sdk.richmedia.mraid.dataprovider.h.class, null));
            case 3:
                // Kind 3 gets its network dependency from network.g.a(resolver) rather than a
                // typed lookup.
                return new com.smaato.sdk.video.ad.k((com.smaato.sdk.core.log.g) resolver.a(com.smaato.sdk.core.log.g.class, null), com.smaato.sdk.core.network.g.a(resolver), (com.smaato.sdk.video.vast.tracking.macro.n) resolver.a(com.smaato.sdk.video.vast.tracking.macro.n.class, null));
            case 4:
                return new com.smaato.sdk.video.vast.build.m();
            default:
                return new com.smaato.sdk.video.vast.widget.companion.a();
        }
    }
}
