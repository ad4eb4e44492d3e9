/*
 * Bundles the inputs for an ad request into an r when called; adSettings and userInfo are
 * required, while connectorConfig is passed on even when null.
 */
package com.smaato.sdk.banner.widget;

import android.text.TextUtils;
import com.smaato.sdk.core.ad.a1;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class y implements Callable {
    public final com.smaato.sdk.core.ad.w adSettings;
    public final a1 userInfo;
    public final com.smaato.sdk.core.e connectorConfig;

    public y(com.smaato.sdk.core.ad.w adSettings, a1 userInfo, com.smaato.sdk.core.e connectorConfig) {
        this.adSettings = adSettings;
        this.userInfo = userInfo;
        this.connectorConfig = connectorConfig;
    }

    @Override
    public final Object call() {
        // All missing names are collected before throwing, so with both null the message ends
        // "adSettings, userInfo" in that order; with one null only that name appears.
        ArrayList arrayList = new ArrayList();
        if (adSettings == null) {
            arrayList.add("adSettings");
        }
        if (userInfo == null) {
            arrayList.add("userInfo");
        }
        if (!arrayList.isEmpty()) {
            throw new IllegalStateException("Missing required parameter(s): " + TextUtils.join(", ", arrayList));
        }
        return new com.smaato.sdk.core.ad.r(adSettings, userInfo, this.connectorConfig);
    }
}
