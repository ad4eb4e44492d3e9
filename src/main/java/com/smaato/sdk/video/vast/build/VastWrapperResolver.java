/*
 * Decides, for a parsed VAST tree, whether to report it as it is or to follow one wrapper ad to
 * its next document. The checks run in a fixed order: no ads, an inline ad already present,
 * following disabled, no qualifying wrapper, then depth beyond the limit. Each of these ends by
 * calling the callback once, with the tree and at most one code. Otherwise a WrapperChainStep
 * receives either an immediate failure for a missing tag URI or the result of a network load, and
 * that step recurses back here with depth plus one.
 */
package com.smaato.sdk.video.vast.build;

import android.text.TextUtils;

import com.smaato.sdk.core.framework.FrameworkInfo;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.exceptions.wrapper.WrapperException;
import com.smaato.sdk.video.vast.model.VastAd;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.VastWrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.Collections;

public final class VastWrapperResolver {

    /**
     * Fixed at 5. Depths 0 through 5 may load, so a chain can fetch up to six wrapper documents
     * before depth 6 reports code 302.
     */
    public final int maxDepth;
    public final WrapperDependencies config;

    public VastWrapperResolver(WrapperDependencies config) {
        this.maxDepth = 5;
        this.config = config;
    }

    public void resolve(Logger logger, FrameworkInfo frameworkInfo, VastTree tree, boolean shouldFollowWrapper, int depth, ResultConsumer<VastResult<VastTree>> callback) {
        // The tree is set first, so every early exit below still reports it back.
        VastResult.Builder<VastTree> partial = new VastResult.Builder<>();
        partial.value = tree;

        if (tree.ads.isEmpty()) {
            // An empty ad list is reported as code 303.
            partial.errors = Collections.singleton(303);
            callback.accept(partial.build());
            return;
        }

        // a tree that already holds a usable inline ad needs no wrapper resolution
        if (tree.ads.size() == 1) {
            // This follows the same rule as AdContainerFinder. A lone ad with a source counts even
            // if it has an error code; among several ads, one needs a source and no error code.
            if (tree.ads.get(0).source != null) {
                callback.accept(partial.build());
                return;
            }
        } else {
            for (VastAd ad : tree.ads) {
                if (ad.source != null && ad.errorCode == null) {
                    callback.accept(partial.build());
                    return;
                }
            }
        }

        // This is checked after the inline test, so a tree with an inline ad is still returned
        // when wrappers must not be followed.
        if (!shouldFollowWrapper) {
            partial.errors = Collections.singleton(303);
            callback.accept(partial.build());
            return;
        }

        final AdContainer<VastWrapper> container = AdContainerFinder.findAdContainer(tree.ads);

        if (container == null) {
            partial.errors = Collections.singleton(303);
            callback.accept(partial.build());
            return;
        }

        // Depth is checked only after a wrapper is found, so code 302 appears only when a wrapper
        // is left to follow.
        if (depth > maxDepth) {
            partial.errors = Collections.singleton(302);
            callback.accept(partial.build());
            return;
        }

        VastWrapper wrapper = container.model;
        WrapperChainStep step = new WrapperChainStep(this, logger, frameworkInfo, container, depth, callback, tree);
        // A null or empty tag URI is never loaded; the step receives a failure at once, on the
        // calling thread, and still merges back into the parent.
        if (TextUtils.isEmpty(wrapper.vastAdTagUri)) {
            step.accept(ParseResult.failure("VastAdTagURI",
                    new WrapperException("Cannot resolve wrapper: vastAdTagUri is missing")));
        } else {
            WrapperLoadCallback loadCallback = new WrapperLoadCallback(config, step, wrapper, logger);
            // The load runs as a network task, whose callback feeds the downloaded result or a
            // failure into the same step.
            config.network.createLoadTask(wrapper.vastAdTagUri, frameworkInfo, loadCallback).start();
        }
    }
}
