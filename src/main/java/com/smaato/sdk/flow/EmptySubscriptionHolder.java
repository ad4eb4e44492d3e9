/*
 * Holds one shared Subscription that carries no items and does nothing on cancel, for sources such
 * as RunnableFlowable that emit no items.
 */
package com.smaato.sdk.flow;

public abstract class EmptySubscriptionHolder<T> extends Flowable<T> {

    public static final Subscription EMPTY = new Subscription() {
        @Override
        public void request(long n) {
            // Zero counts as invalid as well as negatives; such a call throws instead of
            // signalling onError.
            if (n <= 0) {
                throw new IllegalArgumentException("§3.9 violated: request amount is negative [" + n + "]");
            }
        }

        @Override
        public void cancel() {
        }
    };

}
