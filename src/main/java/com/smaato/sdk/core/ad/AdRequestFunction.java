package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.analytics.Analytics;
import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.di.DiContainer;
import com.smaato.sdk.core.gdpr.GdprDataProvider;
import com.smaato.sdk.core.log.Logger;

/**
 * Each apply call builds a new AdRequestBuilder and resolves the logger, collector, GDPR provider,
 * config and analytics anew. The enabled flag becomes the builder's httpsOnly.
 */
public final class AdRequestFunction implements DiResolver.AdRequestTransformer {
    public final boolean enabled;
    public final DiContainer diResolver;

    public AdRequestFunction(DiContainer diResolver, boolean enabled) {
        this.diResolver = diResolver;
        this.enabled = enabled;
    }

    @Override
    public final AdRequestBuilder apply(AdRequest adResolver) {
        final DiContainer resolver = this.diResolver;
        return new AdRequestBuilder((Logger) resolver.get(Logger.class, null)
                , (DataCollector) resolver.get(DataCollector.class, null)
                , this.enabled
                , adResolver
                , (GdprDataProvider) resolver.get(GdprDataProvider.class, null)
                , (AdConfig) resolver.get(AdConfig.class, null)
                , (Analytics) resolver.get(Analytics.class, null));
    }
}
