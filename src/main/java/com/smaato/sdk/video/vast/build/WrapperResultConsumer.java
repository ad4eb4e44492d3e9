/*
 * Starts the wrapper chain for a freshly parsed document and closes it at the caller's callback.
 * The resolution result passes through a type-0 ProcessingStep that starts with an empty set, so
 * the final result carries the union of the codes collected at every wrapper level.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.core.framework.FrameworkInfo;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.ad.VastResultConsumer;
import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Entry consumer for a parsed top-level VAST document. It hands the tree to the wrapper resolver
 * at depth 0, or reports code 100 when parsing gave no tree, or a tree with no ads and errors.
 */
public final class WrapperResultConsumer implements ResultConsumer<ParseResult<VastTree>> {

    public final ParserContext context;
    public final ResultConsumer<VastResult<VastTree>> callback;
    public final Logger logger;
    public final FrameworkInfo frameworkInfo;

    public WrapperResultConsumer(ParserContext context, VastResultConsumer callback, Logger logger, FrameworkInfo frameworkInfo) {
        this.context = context;
        this.callback = callback;
        this.logger = logger;
        this.frameworkInfo = frameworkInfo;
    }

    @Override
    public void accept(ParseResult<VastTree> data) {
        Set<Integer> errors = new HashSet<>();
        VastTree tree = data.value;
        if (tree != null) {
            // A tree with no ads but also no errors still goes to the resolver, which reports it
            // with code 303 rather than 100.
            if (tree.ads.isEmpty() && !data.errors.isEmpty()) {
                this.callback.accept(new VastResult<>(null, Collections.singleton(100)));
                return;
            }
            // Top-level resolution always allows following wrappers and starts at depth 0, which
            // gives the chain its full budget of six loads.
            this.context.resolver.resolve(
                    this.logger,
                    this.frameworkInfo,
                    tree,
                    true,
                    0,
                    new ProcessingStep(
                            errors,
                            0,
                            this.callback
                    )
            );
        } else {
            // A parse with no tree is reported as code 100 with a null value, and the resolver is
            // never called.
            this.callback.accept(new VastResult<>(null, Collections.singleton(100)));
        }
    }

}
