/*
 * Emits the single value a callable produces when the subscriber requests, then completes; a null
 * result or a thrown exception becomes onError instead. subscribeActual only hands the subscriber
 * a CallableSubscription, so nothing runs until request is called, and the callable is invoked
 * inside that request call on the requesting thread.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.banner.widget.MultiConsumer;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Provides one value to the subscriber if it has request at least one, by a callable.
 *
 * @param <T> type of item
 */
public final class CallableFlowable<T> extends Flowable<T> {

    public CallableFlowable(Callable<T> callable) {
        this.callable = callable;
    }

    public final Callable<T> callable;

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(new CallableSubscription<>(subscriber, callable));
    }

    /**
     * Extends AtomicLong so the requested count lives in the subscription itself and
     * SubscriptionHelper.addRequested can update it in place.
     */
    public static final class CallableSubscription<T> extends AtomicLong implements Subscription {

        public final Subscriber<? super T> downstream;
        public final Callable<T> callable;

        public CallableSubscription(Subscriber<? super T> downstream, Callable<T> callable) {
            this.downstream = downstream;
            this.callable = callable;
        }

        @Override
        public void request(long n) {
            // An invalid amount goes to the validator's error callback, which is built from
            // downstream; for a valid amount the callable runs only when addRequested returns 0
            // for this counter.
            if (SubscriptionHelper.validate(n, new MultiConsumer(4, downstream))) {
                if (SubscriptionHelper.addRequested(this, n) == 0) {
                    final T value;
                    try {
                        value = callable.call();
                    } catch (Throwable error) {
                        android.support.v4.media.a.d(error);
                        downstream.onError(error);
                        return;
                    }
                    // A null result is rejected: the subscriber sees a NullPointerException and
                    // gets no onComplete.
                    if (null == value) {
                        downstream.onError(new NullPointerException("The value from producer is null"));
                    } else {
                        downstream.onNext(value);
                        downstream.onComplete();
                    }
                }
            }
        }

        /**
         * Cancel keeps no state; only request drives this subscription.
         */
        @Override
        public void cancel() {
            //noop
        }
    }

}
