/*
 * Builds an AdRequestBuilder for a given AdResolver, pulling the Logger, DataCollector,
 * GdprDataProvider, AdConfig and Analytics from the container on each apply call. Every call
 * therefore yields a new builder using whatever those bindings return at that moment. The enabled
 * flag passed at construction becomes the builder's httpsOnly.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.analytics.Analytics;
import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.di.DiContainer;
import com.smaato.sdk.core.gdpr.GdprDataProvider;
import com.smaato.sdk.core.log.Logger;

public final class AdRequestFunction implements DiResolver.AdRequestTransformer {
    public final boolean enabled;
    public final DiContainer diResolver;

    public AdRequestFunction(DiContainer diResolver, boolean enabled) {
        this.diResolver = diResolver;
        this.enabled = enabled;
    }

    @Override
    public final AdRequestBuilder apply(AdResolver adResolver) {
        return new AdRequestBuilder((Logger) diResolver.get(Logger.class, null)
                , (DataCollector) diResolver.get(DataCollector.class, null)
                , this.enabled
                , adResolver
                , (GdprDataProvider) diResolver.get(GdprDataProvider.class, null)
                , (AdConfig) diResolver.get(AdConfig.class, null)
                , (Analytics) diResolver.get(Analytics.class, null));
    }
}
