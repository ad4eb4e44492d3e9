/*
 * Moves subscription to the source onto an executor. Downstream receives its Subscription at once,
 * and a FlowTaskRunnable built from this publisher and the subscriber is submitted to the
 * executor. SubscribeOnSubscriber relays every signal unchanged and keeps demand in the inherited
 * requested counter until its upstream arrives.
 */
package com.smaato.sdk.flow;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnPublisher<T> extends Flowable<T> {

    public final Executor executor;
    public final Publisher<T> source;

    public SubscribeOnPublisher(Publisher<T> source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> downstream) {

        final SubscribeOnSubscriber<T> parent = new SubscribeOnSubscriber<>(downstream);
        // Downstream gets its subscription before the task is queued, so it may request or cancel
        // while the upstream is still absent.
        downstream.onSubscribe(parent);

        try {
            executor.execute(new FlowTaskRunnable(this, 0, parent));
        } catch (Throwable ex) {
            android.support.v4.media.a.d(ex);
            // If the executor rejects the task, the error ends downstream, which already holds its
            // subscription.
            downstream.onError(ex);
        }
    }


    public static final class SubscribeOnSubscriber<T> extends SubscriptionBase implements Subscriber<T> {

        public final Subscriber<? super T> downstream;

        public final AtomicReference<Subscription> upstream;

        public SubscribeOnSubscriber(Subscriber<? super T> actual) {
            super(actual::onError);
            this.downstream = actual;
            this.upstream = new AtomicReference<Subscription>();
        }

        @Override
        public final void onSubscribe(Subscription s) {
            // Only the first upstream is kept. On success the demand recorded so far is requested
            // at once, so a request(10) made earlier becomes s.request(10) here.
            if (SubscriptionHelper.setOnce(this.upstream, s)) {
                final long r = requested.get();
                if (r != 0L) {
                    s.request(r);
                }
            }
        }

        @Override
        public final void onRequest(long n) {
            final Subscription subscription = this.upstream.get();
            // Before the upstream exists, the amount is only kept in requested, to be replayed in
            // onSubscribe.
            if (subscription != null) {
                subscription.request(n);
            }
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public final void onCancel() {
            SubscriptionHelper.cancel(this.upstream);
        }

        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }
    }
}
