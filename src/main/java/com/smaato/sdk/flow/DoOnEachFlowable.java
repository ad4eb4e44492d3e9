/*
 * Wraps a source so that three side-effect callbacks see each item, error and completion just
 * before the downstream subscriber does. subscribeActual subscribes a DoOnEachSubscriber to the
 * source. That subscriber passes the upstream subscription through untouched, so requests and
 * cancels go straight to the source. Flowable.doOnNext builds one with Functions.EMPTY_CONSUMER
 * and Functions.EMPTY_ACTION for the other two callbacks.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.fi.Consumer;

public final class DoOnEachFlowable<T> extends Flowable<T> {

    public static final class DoOnEachSubscriber<T> implements Subscriber<T> {

        public final Subscriber<? super T> downstream;

        public final Consumer<T> onNextConsumer;
        public final Consumer<Throwable> onErrorConsumer;
        public final Runnable onCompleteRunnable;

        public DoOnEachSubscriber(Subscriber<? super T> downstream, Consumer<T> onNextConsumer, Consumer<Throwable> onErrorConsumer, Runnable onCompleteRunnable) {
            this.downstream = downstream;
            this.onNextConsumer = onNextConsumer;
            this.onErrorConsumer = onErrorConsumer;
            this.onCompleteRunnable = onCompleteRunnable;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // The subscription is not wrapped, so this stage adds no demand handling of its own.
            downstream.onSubscribe(s);
        }

        @Override
        public void onNext(T t) {
            // The callback runs first and is not guarded: if it throws, the item never reaches
            // downstream and the exception propagates to whoever called onNext.
            onNextConsumer.accept(t);
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Failures follow the same order: side effect first, then downstream.onError.
            onErrorConsumer.accept(t);
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // The completion callback runs before downstream.onComplete.
            onCompleteRunnable.run();
            downstream.onComplete();
        }
    }

    public final Publisher<T> source;

    public final Consumer<T> onNextConsumer;
    public final Consumer<Throwable> onErrorConsumer;
    public final Runnable onCompleteRunnable;

    public DoOnEachFlowable(Publisher<T> source, Consumer<T> onNextConsumer, Consumer<Throwable> onErrorConsumer, Runnable onCompleteRunnable) {
        this.source = source;
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteRunnable = onCompleteRunnable;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new DoOnEachSubscriber<>(subscriber, onNextConsumer, onErrorConsumer, onCompleteRunnable));
    }

}
