/*
 * Subscribes to an array of publishers one after another with a single ConcatSubscriber and passes
 * every item to one downstream subscriber. The ConcatSubscriber is both the downstream's
 * Subscription and the Subscriber of each source. subscribeActual hands it to downstream and then
 * calls its onComplete to start the first source. Each source's completion moves on to the next
 * index, and the demand held in its AtomicLong is requested from each newly attached source
 * subscription. Completion of the last source, or a null slot, ends the sequence downstream.
 */
package com.smaato.sdk.flow;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Concatenates multiple publishers.
 *
 * @param <T> type of items
 */
public final class ConcatArrayFlowable<T> extends Flowable<T> {

    public static final class ConcatSubscriber<T> extends AtomicLong implements Subscriber<T>, Subscription {

        public final Subscriber<? super T> downstream;
        public final Publisher<? extends T>[] sourceArray;

        /**
         * Points to the active source's subscription; request and cancel go to whichever source is
         * current.
         */
        public final AtomicReference<Subscription> currentSubscription = new AtomicReference<>();
        /**
         * Position of the next source to subscribe; reaching sourceArray.length means every source
         * has been used.
         */
        public volatile int index;

        /**
         * wip counts pending onComplete calls so only one call runs the advance loop; extra calls
         * raise it and make that loop go round again instead of recursing.
         */
        public final AtomicLong wip = new AtomicLong();
        /**
         * Count of items the current source delivered; it is reset and passed to
         * SubscriptionHelper.produced with this counter before the next source is subscribed, and
         * onSubscribe then requests whatever get() holds.
         */
        public final AtomicLong produced = new AtomicLong();

        public ConcatSubscriber(Subscriber<? super T> downstream, Publisher<? extends T>[] sourceArray) {
            this.downstream = downstream;
            this.sourceArray = sourceArray;
        }

        @Override
        public void onSubscribe(Subscription s) {
            final Subscription previous = this.currentSubscription.get();
            // Replacing the previous subscription lets each new source take over; existing demand
            // is requested straight away, and nothing is requested when it is zero.
            if (this.currentSubscription.compareAndSet(previous, s)) {
                final long requested = get();
                if (requested != 0L) {
                    s.request(requested);
                }
            }
        }

        @Override
        public void onNext(T t) {
            produced.incrementAndGet();
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Only the caller that moves wip from 0 enters; a re-entrant completion from a source
            // that finishes inside subscribe just raises wip, so the do-while picks it up.
            if (wip.getAndIncrement() != 0) {
                return;
            }

            final Publisher<? extends T>[] sources = sourceArray;
            final int n = sources.length;
            int i = index;

            do {
                // Example with two sources: the start call subscribes source 0, its completion
                // subscribes source 1, and the next completion finds i == 2 and completes
                // downstream.
                if (i == n) {
                    downstream.onComplete();
                    return;
                }

                Publisher<? extends T> element = sources[i];
                if (element == null) {
                    downstream.onError(new NullPointerException("The Publisher at index " + i + " is null"));
                    return;
                }

                SubscriptionHelper.produced(this, produced.getAndSet(0L));

                // index is written after subscribe returns, and the loop keeps using its local i,
                // so a source that completes during subscribe is handled by this same loop on its
                // next pass.
                element.subscribe(this);

                i++;
                index = i;
            } while (wip.decrementAndGet() != 0);
        }

        @Override
        public void request(long n) {
            // SwitchConsumer index 0 sends an invalid amount to downstream.onError. Demand is
            // recorded first so a source attached later still gets it, then forwarded to the
            // current source if there is one.
            if (SubscriptionHelper.validate(n, new SwitchConsumer(0, downstream))) {
                SubscriptionHelper.addRequested(this, n);
                Subscription s = currentSubscription.get();
                if (s != null) {
                    s.request(n);
                }
            }
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(currentSubscription);
        }
    }

    public ConcatArrayFlowable(Publisher<? extends T>[] sources) {
        this.sources = sources;
    }

    public final Publisher<? extends T>[] sources;

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        ConcatSubscriber<T> concatSubscriber = new ConcatSubscriber<>(subscriber, sources);
        subscriber.onSubscribe(concatSubscriber);

        // Calling onComplete here subscribes the first source; with an empty array it completes
        // downstream at once.
        concatSubscriber.onComplete();
    }
}
