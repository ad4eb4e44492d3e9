// Stand-in for the Smaato SDK (not served by any registry here): called members only, doing the
// usual demand bookkeeping so that the flow operators run.
package com.smaato.sdk.flow;
import com.smaato.sdk.core.util.fi.Consumer;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
public enum SubscriptionHelper implements Subscription {
    CANCELLED;
    public static final Consumer<Object> EMPTY_CONSUMER = o -> {};
    public void request(long n) {}
    public void cancel() {}
    public static boolean setOnce(AtomicReference<Subscription> ref, Subscription s) {
        if (ref.compareAndSet(null, s)) return true;
        s.cancel();
        return false;
    }
    public static void cancel(AtomicReference<Subscription> ref) {
        Subscription s = ref.getAndSet(CANCELLED);
        if (s != null) s.cancel();
    }
    public static boolean validate(long n, Consumer<Throwable> onError) {
        if (n > 0) return true;
        onError.accept(new IllegalArgumentException("n > 0 required but it was " + n));
        return false;
    }
    public static long addRequested(AtomicLong requested, long n) {
        return requested.getAndAccumulate(n, (r, m) -> r + m < 0 ? Long.MAX_VALUE : r + m);
    }
    public static void add(AtomicLong requested, long n) { addRequested(requested, n); }
    public static void produced(AtomicLong requested, long n) {
        requested.accumulateAndGet(n, (r, m) -> r == Long.MAX_VALUE ? r : r - m);
    }
}
