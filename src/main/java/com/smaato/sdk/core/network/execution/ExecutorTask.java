package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.Cancellable;
import com.smaato.sdk.core.util.fi.Function;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class ExecutorTask<Response> implements Cancellable {

    public final Function<ExecutorTask<Response>, Runnable> runnableFactory;
    public final ExecutorService executor;

    /**
     * States used: 0 NEW, 1 RUNNING, 3 CANCELED.
     */
    public volatile int state = 0; // NEW
    @Override
    public final synchronized void cancel() {
        // Cancelling before start keeps start from running. Cancelling while running interrupts the
        // worker, which the interrupt checks in the pipeline observe.
        if (state == 0 || state == 1) { // NEW or RUNNING
            state = 3; // CANCELED
            if (future != null) {
                future.cancel(true);
            }
        }
    }

    public Future future;

    public ExecutorTask(ExecutorService executor, Function<ExecutorTask<Response>, Runnable> runnableFactory) {
        this.executor = executor;
        this.runnableFactory = runnableFactory;
    }

    @Override
    public final synchronized void start() {
        // Starting is one-shot; later calls and calls after cancel do nothing.
        if (state == 0) { // NEW
            state = 1; // RUNNING
            future = executor.submit(runnableFactory.apply(this));
        }
    }

}
