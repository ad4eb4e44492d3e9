package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.a1;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Builds the parameter object r, where adSettings and userInfo are required and connectorConfig
 * may be null.
 */
public final class y implements Callable {
    public final com.smaato.sdk.core.ad.w a_4;
    public final a1 b;
    public final com.smaato.sdk.core.e c;

    public y(com.smaato.sdk.core.ad.w adSettings, a1 userInfo, com.smaato.sdk.core.e connectorConfig) {
        this.a_4 = adSettings;
        this.b = userInfo;
        this.c = connectorConfig;
    }

    @Override
    public final Object call() {
        ArrayList arrayList = new ArrayList();
        com.smaato.sdk.core.ad.w adSettings = this.a_4;
        if (adSettings == null) {
            arrayList.add("adSettings");
        }
        a1 userInfo = this.b;
        if (userInfo == null) {
            arrayList.add("userInfo");
        }
        // All missing parameters are collected first, so one exception names every absent one
        // instead of only the first.
        if (!arrayList.isEmpty()) {
            throw new IllegalStateException("Missing required parameter(s): " + androidx.browser.a.b(", ", arrayList));
        }
        return new com.smaato.sdk.core.ad.r(adSettings, userInfo, this.c);
    }
}
