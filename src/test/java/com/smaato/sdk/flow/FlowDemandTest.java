/*
 * Drives FlatMapFlowable and ObserveOnFlowable with sources that ignore demand, and checks what
 * reaches a recording subscriber after a single request.
 */
package com.smaato.sdk.flow;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The flow operators deliver no more and no fewer items than downstream requested. */
public class FlowDemandTest {
    private final List<Object> got = new ArrayList<>();
    private Subscription down;
    /**
     * Records items, errors and a "done" marker in arrival order, and keeps the subscription so a
     * test can request.
     */
    private final Subscriber<Object> recorder = new Subscriber<Object>() {
        public void onSubscribe(Subscription s) { down = s; }
        public void onNext(Object o) { got.add(o); }
        public void onError(Throwable t) { got.add(t); }
        public void onComplete() { got.add("done"); }
    };
    private static final Subscription NONE = new Subscription() {
        public void request(long n) {}
        public void cancel() {}
    };

    /** A source that pushes its items at once, whatever was requested; the live one keeps its subscriber. */
    private Subscriber<? super String> live;
    private Publisher<String> items(boolean complete, String... values) {
        return s -> {
            // NONE ignores requests, so only the operator under test can hold items back.
            s.onSubscribe(NONE);
            live = s;
            for (String v : values) s.onNext(v);
            if (complete) s.onComplete();
        };
    }

    @Test public void flatMapCountsDemandAcrossChildren() {
        new FlatMapFlowable<String, String>(items(true, "a", "b", "c"),
                x -> x.equals("a") ? items(true, "a1", "a2") : x.equals("b") ? items(true, "b1") : items(false)).subscribe(recorder);
        // Demand 5 covers a1, a2 and b1, leaving 2. live now holds the subscriber of the child for
        // c, the latest to subscribe. So c1 and c2 pass and c3 is held. No "done" arrives, because
        // that child never completes.
        down.request(5);
        live.onNext("c1");
        live.onNext("c2");
        live.onNext("c3");
        assertEquals(Arrays.asList("a1", "a2", "b1", "c1", "c2"), got);
    }

    @Test public void observeOnSendsOnlyWhatWasRequested() {
        new ObserveOnFlowable<>(items(false, "a", "b"), Runnable::run).subscribe(recorder);
        // Runnable::run delivers on the calling thread; one request lets only a through, and
        // neither b nor the later c.
        down.request(1);
        live.onNext("c");
        assertEquals(Arrays.asList("a"), got);
    }
}
