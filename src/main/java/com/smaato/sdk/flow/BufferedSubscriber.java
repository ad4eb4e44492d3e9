/*
 * Collects the items of one inner source into a lock-free queue and runs a shared drain callback,
 * which reads buffer, done and cancelled from outside; FlatMapFlowable creates one per mapped
 * child, passing its own drain and onError. onSubscribe, onNext and onComplete each run the drain
 * callback after updating state. onError passes the throwable straight to the error consumer.
 * cancel sets cancelled, cancels the stored subscription and empties the buffer.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferedSubscriber<T> implements Subscriber<T> {

    /**
     * Filled through SubscriptionHelper.setOnce, so onSubscribe runs the drain only when setOnce
     * accepts s; FlatMapSubscriber reads it to request more items from this child.
     */
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();
    public final ConcurrentLinkedQueue<T> buffer = new ConcurrentLinkedQueue<>();
    public final Runnable drainRunnable;
    public final Consumer<Throwable> errorConsumer;

    public volatile boolean done;
    public volatile boolean cancelled;

    public BufferedSubscriber(Runnable drainRunnable, Consumer<Throwable> errorConsumer) {
        this.drainRunnable = drainRunnable;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.setOnce(subscription, s)) {
            drainRunnable.run();
        }
    }

    @Override
    public void onNext(T t) {
        // Items that arrive after completion or cancel are dropped silently.
        if (done || cancelled) {
            return;
        }

        if (!buffer.offer(t)) {
            try {
                errorConsumer.accept(android.support.v4.media.a.b(buffer));
            } catch (Throwable e) {
                android.support.v4.media.a.d(e);
            }
            return;
        }

        drainRunnable.run();
    }

    @Override
    public void onError(Throwable t) {
        // Unlike onComplete, this leaves done unset and does not run the drain; the error consumer
        // decides how the failure is handled.
        if (done || cancelled) {
            return;
        }

        try {
            errorConsumer.accept(t);
        } catch (Throwable e) {
            android.support.v4.media.a.d(e);
        }
    }

    @Override
    public void onComplete() {
        if (done || cancelled) {
            return;
        }

        // done is set before the drain runs so the drain sees this child as finished and can
        // remove it once its buffer is empty.
        done = true;
        drainRunnable.run();
    }

    public void cancel() {
        // The cancelled check makes repeat calls no-ops.
        if (!cancelled) {
            cancelled = true;
            SubscriptionHelper.cancel(subscription);
            buffer.clear();
        }
    }

    @Override
    public String toString() {
        return "BufferedSubscriber{" +
                "buffer=" + buffer +
                ", done=" + done +
                ", cancelled=" + cancelled +
                '}';
    }
}
