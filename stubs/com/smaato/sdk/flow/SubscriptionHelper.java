// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.flow;
import com.smaato.sdk.core.util.fi.Consumer;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
public enum SubscriptionHelper implements Subscription {
    CANCELLED;
    public static final Consumer<Object> EMPTY_CONSUMER = o -> {};
    public void request(long n) {}
    public void cancel() {}
    public static boolean setOnce(AtomicReference<Subscription> ref, Subscription s) { return false; }
    public static void cancel(AtomicReference<Subscription> ref) {}
    public static boolean validate(long n, Consumer<Throwable> onError) { return false; }
    public static long addRequested(AtomicLong requested, long n) { return 0; }
    public static void add(AtomicLong requested, long n) {}
    public static void produced(AtomicLong requested, long n) {}
}
