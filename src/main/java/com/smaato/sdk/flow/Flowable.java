/*
 * Base type for every publisher in this package: subscribe checks the subscriber and hands it to
 * the subclass's subscribeActual, which wires up that stage. A Throwable thrown while wiring is
 * passed to that subscriber's onError, except NullPointerException, which is rethrown to the
 * caller. Factories such as fromCallable and doOnNext check their arguments and wrap this Flowable
 * in a new stage without subscribing.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.Functions;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public  abstract class Flowable<T> implements Publisher<T> {

    public abstract void subscribeActual(Subscriber<? super T> subscriber);

    /**
     * Supplies separate executors for I/O and computation work.
     */
    public interface ExecutorFactory {

        Executor ioExecutor();

        Executor computationExecutor();

        /**
         * Each thread takes its name from the shared counter, so the third thread made is io-3; it
         * runs at minimum priority and is a daemon, so it does not keep the JVM alive.
         */
        final class IoThreadFactory implements ThreadFactory {
            public final AtomicInteger counter = new AtomicInteger();
            public final String namePrefix = "io";
            public final int priority = Thread.MIN_PRIORITY;

            @Override
            public Thread newThread(Runnable r) {
                final Thread thread = new Thread(r);
                thread.setName(namePrefix + "-" + counter.incrementAndGet());
                thread.setPriority(priority);
                thread.setDaemon(true);

                return thread;
            }
        }

    }

    /**
     * Emitter handed to the source of a {@link FlowableCreate}.
     */
    public interface Emitter<T> {

        void onNext(T t);

        void onError(Throwable t);

        void onComplete();
    }

    public final void subscribe(Subscriber<? super T> subscriber) {
        // A null subscriber fails fast here, before subscribeActual runs.
        Objects.requireNonNull(subscriber, "subscriber is null");
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            android.support.v4.media.a.d(e);
            subscriber.onError(e);
        }
    }

    /**
     * Create a Flowable from a callable
     *
     * @param producer producer for the items
     */
    public static <T extends Object> CallableFlowable<T> fromCallable(Callable<T> producer) {
        // A null producer fails when the Flowable is built rather than when it is subscribed.
        if (producer == null) {
            throw new NullPointerException("producer is null");
        }

        return new CallableFlowable<>(producer);
    }

    public final DoOnEachFlowable<T> doOnNext(Consumer<T> onNext) {
        if (onNext == null) {
            throw new NullPointerException("onNext is null");
        }

        // Only the item callback is supplied; the error and completion slots use
        // Functions.EMPTY_CONSUMER and Functions.EMPTY_ACTION.
        return new DoOnEachFlowable<>(this, onNext, Functions.EMPTY_CONSUMER, Functions.EMPTY_ACTION);
    }

}
