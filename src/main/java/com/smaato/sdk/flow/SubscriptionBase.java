/*
 * Base Subscription for the flow operators. request adds each validated amount to a shared
 * requested counter and then calls the onRequest hook. cancel sets the cancelled flag and calls
 * onCancel when the flag was clear. Both end by entering drain, whose wip counter serialises
 * passes over the canEmit hook.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class SubscriptionBase implements Subscription {

    /**
     * Running total of demand; subclasses read it to replay demand onto a later upstream.
     */
    public final AtomicLong requested = new AtomicLong();

    public final AtomicInteger wip = new AtomicInteger();

    public final Consumer<Throwable> errorHandler;

    public volatile boolean cancelled;

    public SubscriptionBase(Consumer<Throwable> errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final void cancel() {
        if (!cancelled) {
            this.cancelled = true;

            onCancel();

            drain();
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n, errorHandler)) {
            SubscriptionHelper.add(requested, n);
            onRequest(n);
            drain();
        }
    }

    public void onRequest(long n) {
    }

    public void onCancel() {
    }

    // Only the first concurrent caller loops; the others just record a missed pass
    public void drain() {

        if (wip.getAndIncrement() != 0) {
            return;
        }

        int missed = 1;
        final AtomicLong localRequested = this.requested;

        while (true) {
            long requestedNow = localRequested.get();
            boolean canEmit = canEmit(requestedNow);

            if (!canEmit) {
                return;
            }

            // Example: A raises wip from 0 to 1 and loops; B raises it to 2 and returns; A
            // subtracts 1, sees 1, loops again, subtracts 1, sees 0 and leaves.
            missed = wip.addAndGet(-missed);
            if (missed == 0L) {
                break;
            }
        }
    }

    /**
     * Hook for subclasses; the default of true lets every pass go on to the wip update.
     */
    public boolean canEmit(long requestedNow) {
        return true;
    }
}
