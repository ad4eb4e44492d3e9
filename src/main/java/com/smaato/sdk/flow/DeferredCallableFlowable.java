/*
 * Runs a callable inside the subscriber's request and emits its result, as CallableFlowable does,
 * except that a null result is skipped and the stream just completes. subscribeActual only hands
 * over a DeferredCallableSubscription, so the callable stays untouched until request. An exception
 * from the callable becomes onError with no completion.
 */
package com.smaato.sdk.flow;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Creates a Flowable that invokes a Callable on the first request and emits its value,
 * if it is not null, before completing.
 * @param <T> type of item
 */
public final class DeferredCallableFlowable<T> extends Flowable<T> {

    public DeferredCallableFlowable(Callable<T> callable) {
        this.callable = callable;
    }

    public final Callable<T> callable;

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(new DeferredCallableSubscription<>(subscriber, callable));
    }

    /**
     * Its own AtomicLong value is the requested count that addRequested updates.
     */
    public static final class DeferredCallableSubscription<T> extends AtomicLong implements Subscription {

        public final Subscriber<? super T> downstream;
        public final Callable<T> callable;

        public DeferredCallableSubscription(Subscriber<? super T> downstream, Callable<T> callable) {
            this.downstream = downstream;
            this.callable = callable;
        }

        @Override
        public void request(long n) {
            // A bad amount goes straight to downstream.onError; for a valid one the callable runs
            // only when addRequested returns 0.
            if (SubscriptionHelper.validate(n, downstream::onError)) {
                if (SubscriptionHelper.addRequested(this, n) == 0) {
                    final T value;
                    try {
                        value = callable.call();
                    } catch (Throwable error) {
                        android.support.v4.media.a.d(error);
                        downstream.onError(error);
                        return;
                    }
                    // Null means no item: the subscriber receives onComplete alone, so a request
                    // of 1 can end with zero items.
                    if (null != value) {
                        downstream.onNext(value);
                    }
                    downstream.onComplete();
                }
            }
        }

        /**
         * Cancel keeps no state; emission is driven solely by request.
         */
        @Override
        public void cancel() {
            //noop
        }
    }

}
