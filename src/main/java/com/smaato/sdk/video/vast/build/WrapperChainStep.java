/*
 * Handles the outcome of loading one wrapper's target document. It converts any load or parse
 * errors into codes. It then either sends a failure straight to a ParentTreeMerger, or resolves
 * the new tree one level deeper through a ResultAccumulator that ends at that same merger. The
 * merger is bound to the tree that held the wrapper, so results unwind level by level back to the
 * original callback.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.core.framework.FrameworkInfo;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.execution.NetworkErrorMapper;
import com.smaato.sdk.core.util.collections.CollectionUtils;
import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.VastWrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.HashSet;

public final class WrapperChainStep implements ResultConsumer<ParseResult<VastTree>> {

    public final VastWrapperResolver resolver;
    public final Logger logger;
    public final FrameworkInfo framework;
    public final AdContainer<VastWrapper> container;
    /**
     * This is the depth of the tree that held the wrapper; the child tree is resolved at depth +
     * 1.
     */
    public final int depth;
    public final ResultConsumer<VastResult<VastTree>> callback;
    public final VastTree wrapperTree;

    public WrapperChainStep(
            VastWrapperResolver resolver, Logger logger, FrameworkInfo framework,
            AdContainer<VastWrapper> container, int depth,
            ResultConsumer<VastResult<VastTree>> callback, VastTree wrapperTree) {
        this.resolver = resolver;
        this.logger = logger;
        this.framework = framework;
        this.container = container;
        this.depth = depth;
        this.callback = callback;
        this.wrapperTree = wrapperTree;
    }

    @Override
    public void accept(ParseResult<VastTree> result) {
        ParentTreeMerger merger =
                new ParentTreeMerger(resolver, callback, wrapperTree, container);

        VastResult.Builder<VastTree> partial = new VastResult.Builder<>();
        HashSet<Integer> errors = new HashSet<>();
        partial.errors = errors;

        if (!result.errors.isEmpty()) {
            // Errors are mapped through NetworkErrorMapper, and null entries from the mapping are
            // dropped so the set holds only codes.
            errors.addAll(CollectionUtils.transform(result.errors, new NetworkErrorMapper()));
            errors.remove(null);
        }

        if (result.value == null) {
            if (!result.errors.isEmpty()) {
                // Code 100 is added only when there is no tree and at least one error. A null tree
                // with no errors reaches the merger with an empty set, and the merger then adds
                // 303.
                errors.add(100);
            }
            merger.accept(partial.build());
        } else {
            // Passing followAdditionalWrappers lets the wrapper stop the chain at its child: with
            // false, the child is returned only if it already holds an inline ad, otherwise with
            // 303.
            resolver.resolve(logger, framework, result.value,
                    container.model.followAdditionalWrappers, depth + 1,
                    new ResultAccumulator(errors, partial, result, merger));
        }
    }
}
