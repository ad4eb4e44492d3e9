/*
 * Subscribes downstream to a source publisher and, if that source completes without emitting an
 * item, switches the same subscription over to a publisher obtained from the factory.
 * DeferSubscriber sits between both sources and the downstream. It holds the current upstream in
 * an atomic reference and uses the request count kept by SubscriptionBase to pass the outstanding
 * demand on to the replacement. If the factory throws or returns null, the upstream is cancelled
 * and downstream gets onError. After an item has arrived, or once the replacement completes,
 * onComplete is passed straight through.
 */
package com.smaato.sdk.flow;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.Objects;

public final class DeferPublisher<T> extends Flowable<T> {

    public final Callable<? extends Flowable<? extends T>> factory;
    public final Publisher<T> source;

    public DeferPublisher(Publisher<T> source, Callable<? extends Flowable<? extends T>> factory) {
        this.source = source;
        this.factory = factory;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> downstream) {
        final DeferSubscriber<T> parent = new DeferSubscriber<>(downstream, factory);
        source.subscribe(parent);
    }

    public static final class DeferSubscriber<T> extends SubscriptionBase implements Subscriber<T> {

        public final Subscriber<? super T> downstream;

        public final AtomicReference<Subscription> upstream;

        public final Callable<? extends Publisher<? extends T>> factory;

        /**
         * True until an item arrives or the switch to the factory's publisher happens; it decides
         * whether onComplete switches sources or finishes downstream.
         */
        public volatile boolean first = true;

        public DeferSubscriber(Subscriber<? super T> actual, Callable<? extends Publisher<? extends T>> factory) {
            // The downstream's onError becomes the handler that SubscriptionHelper.validate
            // receives when a request amount is checked.
            super(actual::onError);
            this.downstream = actual;
            this.upstream = new AtomicReference<Subscription>();
            this.factory = factory;
        }

        @Override
        public final void onSubscribe(Subscription s) {
            // Replaces the current upstream, cancelling the previous one
            final Subscription current = this.upstream.get();
            if (current != null) {
                current.cancel();
            }
            boolean replaced;
            while (true) {
                // Retries the swap while the reference still holds current; if another thread
                // changed it first, s is not installed and nothing is requested from it.
                if (this.upstream.compareAndSet(current, s)) {
                    replaced = true;
                    break;
                }
                if (this.upstream.get() != current) {
                    replaced = false;
                    break;
                }
            }
            if (replaced) {
                // Only the first upstream triggers downstream.onSubscribe; later upstreams instead
                // receive the demand already recorded.
                if (current == null) {
                    downstream.onSubscribe(this);
                    return;
                }
                // Example: downstream requested 5 and the source completed empty, so the factory's
                // publisher calls onSubscribe here and gets request(5).
                final long r = requested.get();
                if (r != 0L) {
                    s.request(r);
                }
            }
        }

        @Override
        public final void onComplete() {
            if (first) {
                first = false;
                final Publisher<? extends T> p;

                try {
                    p = factory.call();
                    Objects.requireNonNull(p, "The producer returned a null Publisher");
                } catch (Throwable ex) {
                    android.support.v4.media.a.d(ex);
                    SubscriptionHelper.cancel(this.upstream);
                    downstream.onError(ex);
                    return;
                }

                // Subscribing this same object sends the replacement's onSubscribe down the
                // replace branch, and because first is already false its completion ends
                // downstream.
                p.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public final void onNext(T t) {
            downstream.onNext(t);
            SubscriptionHelper.produced(requested, 1L);
            first = false;
        }

        @Override
        public final void onCancel() {
            SubscriptionHelper.cancel(this.upstream);
        }

        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public final void onRequest(long n) {
            final Subscription subscription = this.upstream.get();
            // The upstream is set before downstream.onSubscribe runs, so requests made from there
            // find a subscription.
            subscription.request(n);
        }
    }
}
