package com.smaato.sdk.flow;

/**
 * Represents a source of potentially many values.
 *
 * @param <T> the element type
 */
public interface Publisher<T> {

    /**
     * Subscribes to this {@code Publisher} with the given {@link Subscriber}.
     *
     * @param s the subscriber
     */
    void subscribe(Subscriber<? super T> s);
}
