/*
 * Turns a parsed companion into a playable companion scenario. It takes the first static, iframe
 * and HTML resource and passes the companion's other attributes through. When all three resource
 * lists are empty, it logs a VAST error and returns null instead of throwing, so callers must
 * handle a null scenario.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.ad.AdContext;
import com.smaato.sdk.video.vast.exceptions.VastException;
import com.smaato.sdk.video.vast.model.VastAdSpec;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastResourceData;
import com.smaato.sdk.video.vast.model.VastStaticResource;

import java.util.List;
import java.util.Objects;

public final class CompanionScenarioBuilder {

    public static VastCompanionScenario buildCompanionScenario(Logger logger, Companion companion, VastAdSpec adSpec) {

        List<VastStaticResource> staticResources = companion.staticResources;
        // A null logger fails here before the try block, which matters because the catch below
        // needs the logger to report the empty-resource case.
        Objects.requireNonNull(logger);

        List<String> iframeResources = companion.iframeResources;
        List<String> htmlResources = companion.htmlResources;
        try {
            // Only the first entry of each list is used, and an empty list gives null for that
            // kind. For example, a companion with only HTML yields resource data whose static and
            // iframe parts are null.
            VastStaticResource resource = staticResources.isEmpty() ? null :staticResources.get(0);
            String html = htmlResources.isEmpty() ? null :htmlResources.get(0);
            String iframe = iframeResources.isEmpty() ? null : iframeResources.get(0);
            // The exception is thrown and caught inside this method, so its only effect is to
            // route the all-empty case to the logging path below.
            if (resource == null && iframe == null && html == null) {
                throw new VastException("Cannot build VastScenarioResourceData: staticResources, iFrameResources and htmlResources are missing");
            }
            VastResourceData resourceData = new VastResourceData(resource, iframe, html);

            // List fields go through AdContext.copy before reaching the scenario; scalar fields
            // such as width, height and the bitrates are handed over as they are.
            return new VastCompanionScenario(
                    resourceData,
                    adSpec,
                    AdContext.copy(companion.creativeItems),
                    AdContext.copy(companion.companionResources),
                    companion.altText,
                    companion.adParameters,
                    companion.width,
                    companion.height,
                    companion.expandedWidth,
                    companion.expandedHeight,
                    companion.minBitrate,
                    companion.maxBitrate,
                    companion.bitrate,
                    companion.companionId,
                    companion.clickThrough,
                    companion.apiFramework,
                    companion.metadata);
        } catch (VastException e) {
            // The error is logged under the VAST category, and null is the only signal the caller
            // gets that no scenario was built.
            logger.error(LogCategory.VAST, e, "Cannot build VastCompanionScenario");
            return null;
        }
    }
}
