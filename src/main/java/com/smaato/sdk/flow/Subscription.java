package com.smaato.sdk.flow;

/**
 * Lets a {@link Subscriber} request more items from a {@link Publisher}
 * or cancel the sequence.
 */
public interface Subscription {

    /**
     * In SubscriptionBase, n is checked by SubscriptionHelper.validate before it is added to
     * demand.
     */
    void request(long n);

    /**
     * Asks the {@link Publisher} to stop sending items.
     */
    void cancel();
}
