/*
 * Sits between a nested wrapper resolution and the parent merger. It adds the nested codes to a
 * shared set, chooses which tree to report, and forwards the built result.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.HashSet;
import java.util.Set;

public final class ResultAccumulator implements ResultConsumer<VastResult<VastTree>> {

    public final Set<Integer> collected;
    public final VastResult.Builder<VastTree> builder;
    public final ParseResult<VastTree> result;
    public final ResultConsumer<VastResult<VastTree>> next;

    public ResultAccumulator(HashSet<Integer> collected, VastResult.Builder<VastTree> builder, ParseResult<VastTree> result, ParentTreeMerger next) {
        this.collected = collected;
        this.builder = builder;
        this.result = result;
        this.next = next;
    }

    @Override
    public void accept(VastResult<VastTree> data) {
        // collected is the same set that WrapperChainStep installs as builder.errors, so these
        // codes appear in the built result.
        this.collected.addAll(data.errors);
        // When the nested resolution yields no tree, the tree from the raw parse result is used,
        // so the merger still receives the downloaded document.
        if (data.value != null) {
            this.builder.value = data.value;
        } else {
            this.builder.value = this.result.value;
        }
        this.next.accept(this.builder.build());
    }
}
