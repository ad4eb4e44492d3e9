/*
 * Contract for a named module that exposes a DiRegistry and initializes from an Android Context.
 */
package com.smaato.sdk.core.analytics;

import android.content.Context;

import com.smaato.sdk.core.di.DiRegistry;

public interface AnalyticsModule {
    String getName();

    DiRegistry getRegistry();

    void initialize(Context context);
}
