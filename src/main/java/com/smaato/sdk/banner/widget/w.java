/*
 * Builds a flow from a y callable over the stored ad settings, user info and connector config,
 * then hands that flow an observer pair whose first part, z kind 0, forwards each r it receives to
 * the emitter.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.a1;

import java.util.Objects;

public final class w implements com.smaato.sdk.core.util.fi.b {
    public final f0 controller;
    public final com.smaato.sdk.core.ad.w adSettings;
    public final a1 userInfo;
    public final com.smaato.sdk.core.e connectorConfig;

    public w(f0 controller, com.smaato.sdk.core.ad.w adSettings, a1 userInfo, com.smaato.sdk.core.e connectorConfig) {
        this.controller = controller;
        this.adSettings = adSettings;
        this.userInfo = userInfo;
        this.connectorConfig = connectorConfig;
    }

    @Override
    public final void accept(Object obj) {
        com.smaato.sdk.flow.b.a emitter = (com.smaato.sdk.flow.b.a) obj;
        // The controller is checked before the flow is built, and the emitter only after, just
        // before it is handed on.
        Objects.requireNonNull(controller);
        com.smaato.sdk.flow.b flow = com.smaato.sdk.flow.b.d(new y(this.adSettings, this.userInfo, this.connectorConfig));
        Objects.requireNonNull(emitter);
        flow.a(new com.smaato.sdk.flow.c<>(new z(0, emitter), new a0(controller, 0, emitter)));
    }
}
