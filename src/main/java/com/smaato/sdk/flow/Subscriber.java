package com.smaato.sdk.flow;

/**
 * Receives the signals of a {@link Publisher}.
 *
 * @param <T> the element type
 */
public interface Subscriber<T> {

    /**
     * Delivers the subscription this subscriber uses to request items or cancel.
     */
    void onSubscribe(Subscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
