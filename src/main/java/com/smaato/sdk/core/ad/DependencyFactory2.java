/*
 * A container factory that builds one of seven components chosen by the selector set at
 * construction. The choices are an empty NoOpComponent, the process-wide CookieManager, a
 * SystemInfoCollector, a NetworkClient, a VAST ParserContext, a VastClickHandler or PrivacyMacros.
 * Collaborators are looked up in the container passed to create, so they must be registered before
 * it is called. Every product except the CookieManager is a new instance per call.
 */
package com.smaato.sdk.core.ad;

import android.webkit.CookieManager;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.datacollector.SystemInfoCollector;
import com.smaato.sdk.core.deeplink.DeepLinkHandler;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiContainer;
import com.smaato.sdk.core.gdpr.GdprDataProvider;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkClient;
import com.smaato.sdk.core.network.execution.TaskCreator;
import com.smaato.sdk.video.vast.build.ParserContext;
import com.smaato.sdk.video.vast.build.VastWrapperResolver;
import com.smaato.sdk.video.vast.parser.VastDocumentParser;
import com.smaato.sdk.video.vast.player.VastClickHandler;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PrivacyMacros;

public final class DependencyFactory2 implements ClassFactory {
    // Selects which component this factory creates.
    public final int selector;

    public DependencyFactory2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object create(DiContainer diContainer) {
        // Any selector outside 0 to 5 falls to the default and builds PrivacyMacros, which also
        // receives a fresh androidx.activity.result.d.
        switch (selector) {
            case 0:
                return new NoOpComponent();
            case 1:
                return CookieManager.getInstance();
            case 2:
                return new SystemInfoCollector();
            case 3:
                // The TaskCreator is the one requested with the qualifier "network", not the
                // unqualified binding.
                return new NetworkClient(
                        (Logger) diContainer.get(Logger.class, null),
                        (TaskCreator) diContainer.get(TaskCreator.class, "network")
                );
            case 4:
                return new ParserContext(
                        (VastDocumentParser) diContainer.get(VastDocumentParser.class, null),
                        (VastWrapperResolver) diContainer.get(VastWrapperResolver.class, null)
                );
            case 5:
                return new VastClickHandler(
                        (DeepLinkHandler) diContainer.get(DeepLinkHandler.class, null),
                        (VastEventTracker) diContainer.get(VastEventTracker.class, null),
                        (VastBeaconTracker) diContainer.get(VastBeaconTracker.class, null)
                );
            default:
                return new PrivacyMacros(
                        (GdprDataProvider) diContainer.get(GdprDataProvider.class, null),
                        (DataCollector) diContainer.get(DataCollector.class, null),
                        new androidx.activity.result.d()
                );
        }
    }
}
