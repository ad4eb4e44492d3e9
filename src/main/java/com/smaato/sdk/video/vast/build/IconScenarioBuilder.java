/*
 * Builds one icon scenario from a list of icon configurations by returning the first icon that
 * produces one. For each icon it takes the first static, iframe and HTML resource, parses the
 * duration and offset with VastUtils, and packs them with the click trackings, size and position.
 * Icons with no resource at all are skipped. An empty list, or one where no icon succeeds, gives
 * null.
 */
package com.smaato.sdk.video.vast.build;

import android.text.TextUtils;

import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.ad.AdContext;
import com.smaato.sdk.video.vast.exceptions.VastException;
import com.smaato.sdk.video.vast.model.VastIconConfig;
import com.smaato.sdk.video.vast.model.VastIconScenario;
import com.smaato.sdk.video.vast.model.VastResourceData;
import com.smaato.sdk.video.vast.model.VastStaticResource;
import com.smaato.sdk.video.vast.utils.VastUtils;

import java.util.List;
import java.util.Objects;

public final class IconScenarioBuilder {

    /**
     * The defaults argument is ignored and the class holds no state; callers use the static build
     * method.
     */
    public IconScenarioBuilder(VastBuildDefaults defaults) {}

    public static VastIconScenario build(Logger logger, List<VastIconConfig> icons) {
        Objects.requireNonNull(logger);
        Objects.requireNonNull(icons);

        // Empty input returns null without logging anything.
        if (icons.isEmpty()) {
            return null;
        }

        VastIconScenario scenario = null;
        for (VastIconConfig icon : icons) {

            List<VastStaticResource> staticResources = icon.staticResources;
            // An icon with no resource of any kind is skipped silently, without the error log used
            // for failures below.
            if (staticResources.isEmpty() && icon.iframeResources.isEmpty() && icon.htmlResources.isEmpty()) {
                continue;
            }

            final List<String> iframeResources = icon.iframeResources;
            final List<String> htmlResources = icon.htmlResources;
            try {
                final VastStaticResource resource = staticResources.isEmpty() ? null : staticResources.get(0);
                String iframe = iframeResources.isEmpty() ? null : iframeResources.get(0);
                final String html = htmlResources.isEmpty() ? null : htmlResources.get(0);
                if (resource == null && iframe == null && html == null) {
                    throw new VastException("Cannot build VastScenarioResourceData: staticResources, iFrameResources and htmlResources are missing");
                }
                final VastResourceData data = new VastResourceData(resource, iframe, html);
                final String duration = icon.duration;
                // A null or empty duration becomes -1; otherwise the text is parsed. The same
                // value is handed to parseOffset, so the offset is resolved against the icon's own
                // duration.
                final long parsingDuration = !TextUtils.isEmpty(duration) ? VastUtils.parseDuration(duration, logger) : -1L;
                scenario = new VastIconScenario(
                        data,
                        AdContext.copy(icon.clickTrackings),
                        icon.width,
                        icon.height,
                        VastUtils.parseOffset(icon.offset, parsingDuration, logger),
                        parsingDuration,
                        icon.position);
            } catch (VastException e) {
                // A failure resets scenario to null, so the check below lets the loop move on to
                // the next icon.
                logger.error(LogCategory.VAST, e, "Cannot build VastIconScenario");
                scenario = null;
            }
            // The first icon that succeeds wins, and later icons are never examined.
            if (scenario != null) {
                return scenario;
            }
        }
        // This is reached only when no icon produced a scenario, so the value here is always null.
        return scenario;
    }
}
