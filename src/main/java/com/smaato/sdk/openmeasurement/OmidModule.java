/*
 * Registers an analytics module named "omid". initialize hands work built from the context to
 * Threads.runOnUi, and getRegistry returns a DiRegistry built from an ApiConsumer that holds this
 * module.
 */
package com.smaato.sdk.openmeasurement;

import android.content.Context;

import androidx.activity.k;

import com.smaato.sdk.core.analytics.AnalyticsModule;
import com.smaato.sdk.core.api.ApiConsumer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.Threads;

public final class OmidModule implements AnalyticsModule {

    @Override
    public final String getName() {
        return "omid";
    }

    @Override
    public final void initialize(Context context) {
        Threads.runOnUi(new k(3, context));
    }

    @Override
    public final DiRegistry getRegistry() {
        return DiRegistry.of(new ApiConsumer(3, this));
    }
}
