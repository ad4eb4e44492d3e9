/*
 * Terminal subscriber that feeds each item to an onNext consumer and each failure to an onError
 * consumer, while also acting as the Subscription its user calls. It stores the upstream
 * subscription in itself, since it extends AtomicReference, and uses SubscriptionHelper.CANCELLED
 * as a terminal marker. onError and onComplete swap that marker in, and onNext ignores items once
 * it is present. request forwards to the stored upstream subscription.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.Functions;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber<T> extends AtomicReference<Subscription> implements Subscriber<T>, Subscription {
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    /**
     * Fixed rather than passed in: each instance uses SubscriptionHelper.EMPTY_CONSUMER and
     * Functions.EMPTY_ACTION for the subscribe and complete hooks.
     */
    public final Consumer<? super Subscription> onSubscribeConsumer = SubscriptionHelper.EMPTY_CONSUMER;
    public final Runnable onCompleteRunnable = Functions.EMPTY_ACTION;

    public CallbackSubscriber(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // setOnce guards against a second onSubscribe; if the subscribe hook throws, the new
        // subscription is cancelled and the error is routed through onError, which marks this
        // subscriber terminated.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribeConsumer.accept(s);
            } catch (Throwable e) {
                android.support.v4.media.a.d(e);
                s.cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onNext(T t) {
        // A consumer failure cancels upstream and becomes a single onError, after which further
        // items are ignored.
        if (SubscriptionHelper.CANCELLED != get()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                android.support.v4.media.a.d(e);
                get().cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (SubscriptionHelper.CANCELLED != get()) {
            // The marker is set before the consumer is called, so a re-entrant onError or
            // onComplete from inside that consumer is ignored.
            lazySet(SubscriptionHelper.CANCELLED);
            onErrorConsumer.accept(e);
        }
    }

    @Override
    public void onComplete() {
        if (SubscriptionHelper.CANCELLED != get()) {
            lazySet(SubscriptionHelper.CANCELLED);
            onCompleteRunnable.run();
        }
    }

    @Override
    public void request(long n) {
        // An invalid amount is reported to this subscriber's own onError rather than forwarded
        // upstream.
        if (SubscriptionHelper.validate(n, this::onError)) {
            get().request(n);
        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }
}
