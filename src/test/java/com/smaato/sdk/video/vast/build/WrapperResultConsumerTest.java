/*
 * Feeds WrapperResultConsumer a parse result whose tree has no ads and one parse error, then
 * checks that the callback gets one result with a single error code.
 */
package com.smaato.sdk.video.vast.build;

import static org.junit.Assert.assertEquals;

import com.smaato.sdk.video.ad.VastResultConsumer;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class WrapperResultConsumerTest {
    @Test public void aTreeWithNoAdsAndParseErrorsIsReportedOnce() {
        List<Set<Integer>> calls = new ArrayList<>();
        VastResultConsumer callback = new VastResultConsumer() {
            @Override public void accept(VastResult<VastTree> r) { calls.add(r.errors); }
        };
        VastTree tree = new VastTree();
        // An empty ad list, not null.
        tree.ads = Collections.emptyList();
        // Null fills the resolver's and the consumer's other arguments.
        new WrapperResultConsumer(new ParserContext(null, new VastWrapperResolver(null)), callback, null, null)
                .accept(new ParseResult<>(tree, Collections.singletonList(new VastError(new Exception("bad Ad")))));
        // Exactly one call, whose error set is {100}.
        assertEquals(Collections.singletonList(Collections.singleton(100)), calls);
    }
}
