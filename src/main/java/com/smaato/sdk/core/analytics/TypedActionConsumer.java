/*
 * Consumer that performs one action on the accept argument, chosen by its tag. Tag 0 starts an
 * AnalyticsListener, tag 2 starts an OpenMeasurementTracker and tag 3 fills a DiRegistry with VAST
 * build factories.
 */
package com.smaato.sdk.core.analytics;

import com.smaato.sdk.core.SdkFactories;
import com.smaato.sdk.core.SdkModuleFactories;
import com.smaato.sdk.core.ad.ComponentFactory;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OpenMeasurementTracker;
import com.smaato.sdk.video.vast.build.VastParser;
import com.smaato.sdk.video.vast.build.VastResolver;
import com.smaato.sdk.video.vast.build.VastTreeBuilder;

public final class TypedActionConsumer implements Consumer {
    public final int type;

    @Override
    public final void accept(Object target) {
        switch (type) {
            // Tag 1 and any tag not listed destroy a VisibilityTracker here.
            default:
                ((VisibilityTracker) target).destroy();
                return;
            case 0:
                ((AnalyticsListener) target).start();
                return;
            case 2:
                ((OpenMeasurementTracker) target).start();
                return;
            case 3:
                DiRegistry registry = (DiRegistry) target;
                // All three calls pass null as the name, so only the class argument tells them
                // apart: tree builder, parser, then resolver.
                registry.registerFactory(null, VastTreeBuilder.class, new SdkFactories(3));
                registry.registerFactory(null, VastParser.class, new SdkModuleFactories(4));
                registry.registerFactory(null, VastResolver.class, new ComponentFactory(3));
                return;
        }
    }

    public TypedActionConsumer(int type) {
        this.type = type;
    }
}
