package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.a1;

/**
 * Subscribe action that builds the request parameters inside a flow and hands the outcome to the
 * emitter it is given.
 */
public final class w implements com.smaato.sdk.core.util.fi.b {
    public final f0 a;
    public final com.smaato.sdk.core.ad.w b_3;
    public final a1 c;
    public final com.smaato.sdk.core.e d;

    public w(f0 controller, com.smaato.sdk.core.ad.w adSettings, a1 userInfo, com.smaato.sdk.core.e connectorConfig) {
        this.a = controller;
        this.b_3 = adSettings;
        this.c = userInfo;
        this.d = connectorConfig;
    }

    @Override
    public final void accept(Object obj) {
        com.smaato.sdk.flow.b.a emitter = (com.smaato.sdk.flow.b.a) obj;
        f0 controller = this.a;
        controller.getClass();
        // The parameters are built by y inside the flow, so the required-parameter check runs on
        // subscription, not when this object is created.
        com.smaato.sdk.flow.b flow = com.smaato.sdk.flow.b.d(new y(this.b_3, this.c, this.d));
        emitter.getClass();
        flow.a(new com.smaato.sdk.flow.c<>(new z(0, emitter), new a0(controller, 0, emitter)));
    }
}
