/*
 * Applies a function to each upstream item and passes the result downstream, one for one.
 * MapSubscriber subscribes to the source, hands itself to downstream as the Subscription and
 * forwards downstream demand to upstream through onRequest. It passes onNext, onError and
 * onComplete through synchronously, without a queue. After each delivered item it calls
 * SubscriptionHelper.produced with 1 against requested.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.banner.widget.WidgetActionConsumer;
import com.smaato.sdk.core.util.fi.Function;

import java.util.concurrent.atomic.AtomicReference;
import java.util.Objects;

/**
 * Map flowable converts in a lazy fashion the value in the pipeline to other values using a function.
 * The mapping will be applied for each item that will be received.
 */
public final class MapFlowable<T, U> extends Flowable<U> {

    public static class MapSubscriber<T, U> extends SubscriptionBase implements Subscriber<T> {

        public final Subscriber<? super U> downstream;
        public final Function<? super T, ? extends U> mapper;
        /**
         * Set once in onSubscribe; onRequest and onCancel act on it.
         */
        public final AtomicReference<Subscription> upstream = new AtomicReference<>();

        /**
         * Set after a terminal signal has been passed on, so later signals from upstream are
         * dropped.
         */
        public volatile boolean done;

        public MapSubscriber(Subscriber<? super U> downstream, Function<? super T, ? extends U> mapper) {
            super(new WidgetActionConsumer(1, downstream));
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Downstream sees this stage only after setOnce accepts the first upstream
            // subscription.
            if (SubscriptionHelper.setOnce(upstream, s)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done || cancelled) {
                return;
            }

            final U u;
            try {
                // A mapper exception or a null result goes to downstream.onError, then upstream
                // and this stage are both cancelled so no further items are mapped.
                u = mapper.apply(t);
                Objects.requireNonNull(u, "The mapper returned a null value");
            } catch (Throwable ex) {
                downstream.onError(ex);
                SubscriptionHelper.cancel(upstream);
                cancel();
                return;
            }

            downstream.onNext(u);
            // Each delivered item counts as one unit passed to SubscriptionHelper.produced against
            // requested.
            SubscriptionHelper.produced(requested, 1L);
        }

        @Override
        public void onError(Throwable t) {
            if (done || cancelled) {
                return;
            }

            downstream.onError(t);
            done = true;
        }

        @Override
        public void onComplete() {
            if (done || cancelled) {
                return;
            }

            downstream.onComplete();
            done = true;
        }

        @Override
        public void onRequest(long n) {
            // upstream is already set here, because downstream only receives this Subscription
            // from onSubscribe after setOnce stores it.
            upstream.get().request(n);
        }

        @Override
        public void onCancel() {
            SubscriptionHelper.cancel(upstream);
        }
    }

    public final Publisher<T> source;
    public final Function<? super T, ? extends U> mapper;

    public MapFlowable(Publisher<T> source, Function<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super U> subscriber) {
        source.subscribe(new MapSubscriber<>(subscriber, mapper));
    }

}
