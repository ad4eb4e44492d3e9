/*
 * Moves delivery of items and terminal signals onto an Executor. Every upstream signal is queued
 * or recorded on the calling thread, and drain submits this subscriber to the executor as a
 * Runnable. run calls the inherited drain on the executor thread, and canEmit is where downstream
 * is actually called. Requests and cancels from downstream go straight to the upstream
 * subscription.
 */
package com.smaato.sdk.flow;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnFlowable<T> extends Flowable<T> {

    public static final class ObserveOnSubscriber<T> extends SubscriptionBase implements Subscriber<T>, Runnable {

        public final Subscriber<? super T> downstream;
        public final Executor executor;
        /**
         * Unbounded hand-off between the upstream thread and the executor thread.
         */
        public final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();

        public final AtomicReference<Subscription> upstream = new AtomicReference<>();

        public volatile boolean done;
        /**
         * onError writes error before done, so the executor thread that sees done also sees the
         * error.
         */
        public volatile Throwable error;

        public ObserveOnSubscriber(Subscriber<? super T> downstream, Executor executor) {
            super(downstream::onError);
            this.downstream = downstream;
            this.executor = executor;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.setOnce(upstream, s)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Every item is queued and a drain scheduled; canEmit clears the queue once it sees
            // cancelled.
            if (!queue.offer(t)) {
                onError(android.support.v4.media.a.b(queue));
                return;
            }
            drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public boolean canEmit(long requestedEmission) {
            long nextEmitted = 0L;

            // Emits up to requestedEmission queued items in arrival order. Example: a budget of 2
            // with 5 queued leaves 3 for a later pass.
            while (nextEmitted != requestedEmission && !cancelled && !queue.isEmpty()) {
                final T poll = queue.poll();
                downstream.onNext(poll);
                nextEmitted++;
            }

            SubscriptionHelper.produced(requested, nextEmitted);

            // Cancellation discards the rest without a terminal signal.
            if (cancelled) {
                queue.clear();
                return false;
            }

            // The terminal signal waits for the queue to empty, so items received before an error
            // are delivered before it.
            if (done && queue.isEmpty()) {
                if (error != null) {
                    downstream.onError(error);
                } else {
                    downstream.onComplete();
                }
                return false;
            }

            return true;
        }

        /**
         * Overrides drain so that draining never runs on the calling thread; each call submits one
         * task.
         */
        @Override
        public void drain() {
            executor.execute(this);
        }

        @SuppressWarnings("MethodDoesntCallSuperMethod")
        @Override
        public void run() {
            // Calls the inherited drain, so the executor task, not this override, does the actual
            // draining.
            super.drain();
        }

        @Override
        public void onRequest(long n) {
            upstream.get().request(n);
        }

        @Override
        public void onCancel() {
            SubscriptionHelper.cancel(upstream);
        }
    }

    public final Publisher<T> source;
    public final Executor executor;

    public ObserveOnFlowable(Publisher<T> source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new ObserveOnSubscriber<>(subscriber, executor));
    }

}
