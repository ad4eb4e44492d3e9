/*
 * Maps each upstream item to an inner publisher and emits the inner items in order, finishing one
 * inner publisher before moving to the next. FlatMapSubscriber sits between upstream and
 * downstream. Every mapped publisher gets a BufferedSubscriber queued in innerQueue, whose drain
 * and error callbacks lead back to this class. canEmit reads only from the head inner, asks that
 * inner for more when its buffer runs dry, and drops it once it is done or cancelled. Completion
 * is sent only after upstream is done and innerQueue is empty, while an error cancels all inners.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.banner.widget.RichMediaConsumer;
import com.smaato.sdk.core.util.fi.Function;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.Objects;

/**
 * Transforms each source value mapped to publisher (child) with respecting backpressure values
 * and emits the items of the child publishers one child after another.
 *
 * @param <T> item type in source publisher
 * @param <U> item type in child publisher
 */
public final class FlatMapFlowable<T, U> extends Flowable<U> {

    public static class FlatMapSubscriber<T, U> extends SubscriptionBase implements Subscriber<T> {

        public final Subscriber<? super U> downstream;

        public final Function<? super T, ? extends Publisher<? extends U>> mapper;

        /**
         * FIFO of inner subscribers in the order the upstream items arrived; only the head has its
         * items emitted, which keeps the output ordered.
         */
        public final ConcurrentLinkedQueue<BufferedSubscriber<U>> innerQueue = new ConcurrentLinkedQueue<>();

        /**
         * Set by onError, including failures that inner subscribers report through this::onError,
         * and read by canEmit to end the stream.
         */
        public volatile Throwable error;

        public volatile boolean done;

        public final AtomicReference<Subscription> upstream = new AtomicReference<>();

        public FlatMapSubscriber(Subscriber<? super U> downstream, Function<? super T, ? extends Publisher<? extends U>> mapper) {
            super(new RichMediaConsumer(3, downstream));
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // downstream gets this object as its Subscription only once setOnce accepts s, so its
            // requests go through onRequest to upstream.
            if (SubscriptionHelper.setOnce(upstream, s)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done || cancelled) {
                return;
            }

            final Publisher<? extends U> next;

            try {
                // A mapper exception or a null publisher cancels upstream and ends the stream
                // through onError; no inner is created for that item.
                next = mapper.apply(t);
                Objects.requireNonNull(next, "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                android.support.v4.media.a.d(ex);
                SubscriptionHelper.cancel(upstream);
                onError(ex);
                return;
            }

            // The inner is queued before subscribing, so items it emits synchronously during
            // subscribe already have their place in the order.
            final BufferedSubscriber<U> inner = new BufferedSubscriber<>(this::drain, this::onError);
            if (!innerQueue.offer(inner)) {
                onError(android.support.v4.media.a.b(innerQueue));
                SubscriptionHelper.cancel(upstream);
                return;
            }

            next.subscribe(inner);
        }

        @Override
        public void onError(Throwable t) {
            if (done || cancelled) {
                return;
            }

            // done with a non-null error makes the next canEmit pass send onError downstream, even
            // if inners still hold buffered items.
            done = true;
            error = t;
            drain();
        }

        @Override
        public void onComplete() {
            if (done || cancelled) {
                return;
            }

            // This only marks upstream as finished; downstream completes later, when every queued
            // inner has drained.
            done = true;
            drain();
        }

        @Override
        public boolean canEmit(long requestedEmission) {
            // nextEmitted counts the items sent in this pass and never passes requestedEmission.
            // Example: with a budget of 3, a done head holding 2 and a next inner holding 4, the
            // head gives 2 and is removed, the next inner gives 1, and the loop stops at 3.
            long nextEmitted = 0L;

            while (nextEmitted != requestedEmission && !cancelled && !innerQueue.isEmpty()) {
                final BufferedSubscriber<U> currentInner = innerQueue.peek();

                while (nextEmitted != requestedEmission && !cancelled && !currentInner.buffer.isEmpty()) {
                    final U poll = currentInner.buffer.poll();
                    downstream.onNext(poll);
                    nextEmitted++;
                }

                // A non-empty head stays in place to keep the order; continue re-tests the outer
                // condition, which now fails on the budget or on cancel.
                if (cancelled || !currentInner.buffer.isEmpty()) {
                    continue;
                }

                // An empty head that is still live is asked for the rest of the budget, at least
                // 1, and the pass stops until its drain callback fires again. Example: with a
                // budget of 5 and 2 emitted, it gets request(3).
                if (currentInner.cancelled || currentInner.done) {
                    innerQueue.remove();
                } else {
                    final long newRequest = Math.max(1, requestedEmission - nextEmitted);
                    final Subscription subscription = currentInner.subscription.get();
                    if (subscription != null) {
                        subscription.request(newRequest);
                    }
                    break;
                }
            }

            // The emitted count is passed to SubscriptionHelper.produced against requested before
            // any terminal check.
            SubscriptionHelper.produced(requested, nextEmitted);

            if (cancelled) {
                cancelInnerSubscribers();
                return false;
            }

            // An error wins over remaining buffered data; plain completion waits for an empty
            // innerQueue.
            if (done) {
                if (error != null) {
                    downstream.onError(error);
                    cancelInnerSubscribers();
                    return false;
                }
                if (innerQueue.isEmpty()) {
                    downstream.onComplete();
                    return false;
                }
            }

            return true;
        }

        /**
         * Downstream demand is passed upstream unchanged, one upstream item per requested unit,
         * however many items each inner yields.
         */
        @Override
        public void onRequest(long n) {
            upstream.get().request(n);
        }

        /**
         * Cancels upstream and every queued inner; each inner also clears its own buffer.
         */
        @Override
        public void onCancel() {
            SubscriptionHelper.cancel(upstream);
            cancelInnerSubscribers();
        }

        /**
         * Polls until the queue is empty, so every inner leaves the queue as it is cancelled.
         */
        public void cancelInnerSubscribers() {
            while (!innerQueue.isEmpty()) {
                innerQueue.poll().cancel();
            }
        }

    }

    public final Publisher<T> source;
    public final Function<? super T, ? extends Publisher<? extends U>> mapper;

    public FlatMapFlowable(Publisher<T> source, Function<? super T, ? extends Publisher<? extends U>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super U> subscriber) {
        source.subscribe(new FlatMapSubscriber<>(subscriber, mapper));
    }
}
