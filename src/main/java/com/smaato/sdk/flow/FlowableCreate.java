/*
 * Turns a push-style source into a Flowable. On subscribe, the subscriber gets a BufferEmitter as
 * its Subscription, then the source consumer is given the same emitter to push items, errors and
 * completion into. BufferEmitter queues every pushed item and calls drain. Its canEmit emits up to
 * the requested count in order, then sends the terminal signal once done is set and the queue is
 * empty. An exception thrown by the source consumer goes directly to subscriber.onError.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Class allowing to create a Flowable instance from the emitter.
 * <p>
 * when subscribing subscriber gets {@link BufferEmitter} which might be used to
 * asynchronously push values to subscriber
 */
public final class FlowableCreate<T> extends Flowable<T> {

    public FlowableCreate(Consumer<Emitter<? super T>> source) {
        this.source = source;
    }

    public final Consumer<Emitter<? super T>> source;

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // onSubscribe comes before the source runs, so the subscriber can request before any item
        // is pushed, and earlier items sit in the queue until canEmit's budget allows them.
        final BufferEmitter<T> emitter = new BufferEmitter<>(subscriber);
        subscriber.onSubscribe(emitter);

        try {
            this.source.accept(emitter);
        } catch (Throwable e) {
            android.support.v4.media.a.d(e);
            subscriber.onError(e);
        }
    }

    public static final class BufferEmitter<T> extends SubscriptionBase implements Emitter<T> {
        public BufferEmitter(Subscriber<? super T> downstream) {
            // The base class gets downstream::onError as its error callback.
            super(downstream::onError);
            this.downstream = downstream;
        }

        public final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();
        public final Subscriber<? super T> downstream;
        /**
         * done and error are written by onError and onComplete and read by canEmit, where the
         * terminal signal is actually delivered.
         */
        public volatile boolean done;
        public volatile Throwable error;

        @Override
        public void onNext(T t) {
            if (done || cancelled) {
                return;
            }

            // A null item is turned into an error instead of being queued.
            if (t == null) {
                onError(new NullPointerException("onNext called with null"));
                return;
            }

            if (!queue.offer(t)) {
                onError(android.support.v4.media.a.b(queue));
                return;
            }

            drain();
        }

        @Override
        public boolean canEmit(long requestedEmission) {
            long nextEmitted = 0L;

            // Emits at most requestedEmission items; a cancel seen mid-loop clears the queue and
            // stops with no terminal signal.
            while (nextEmitted != requestedEmission && !queue.isEmpty()) {
                if (cancelled) {
                    queue.clear();
                    return false;
                }

                final T poll = queue.poll();
                downstream.onNext(poll);
                nextEmitted++;
            }

            // The terminal signal is sent only after every queued item is out. Example: items A
            // and B followed by an error, with demand 2, send A and B, then onError.
            if (done && !cancelled && queue.isEmpty()) {
                if (error != null) {
                    downstream.onError(error);
                } else {
                    downstream.onComplete();
                }
                return false;
            }

            // Reached only on a non-terminal pass; the emitted count is passed to
            // SubscriptionHelper.produced against requested.
            SubscriptionHelper.produced(requested, nextEmitted);

            return true;
        }

        @Override
        public void onError(Throwable t) {
            if (done || cancelled) {
                return;
            }

            // A null error is replaced so canEmit always has a throwable to send; error is written
            // before the volatile done, so a reader that sees done also sees the error.
            if (t == null) {
                t = new NullPointerException("onError called with null");
            }

            error = t;
            done = true;

            drain();
        }

        @Override
        public void onComplete() {
            if (done || cancelled) {
                return;
            }

            done = true;

            drain();
        }

    }

}
