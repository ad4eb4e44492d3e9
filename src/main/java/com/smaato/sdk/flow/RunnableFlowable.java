/*
 * Runs an action on subscribe and signals completion when it returns normally, or onError with its
 * exception. No item is emitted, so the shared EmptySubscriptionHolder.EMPTY is handed over first
 * as the Subscription.
 */
package com.smaato.sdk.flow;

public final class RunnableFlowable<T> extends Flowable<T> {

    public final Runnable action;

    public RunnableFlowable(Runnable action) {
        this.action = action;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(EmptySubscriptionHolder.EMPTY);

        try {
            // Runs on the subscribing thread, whether or not anything was requested.
            action.run();
        } catch (Throwable e) {
            android.support.v4.media.a.d(e);
            subscriber.onError(e);
            return;
        }

        subscriber.onComplete();
    }

}
