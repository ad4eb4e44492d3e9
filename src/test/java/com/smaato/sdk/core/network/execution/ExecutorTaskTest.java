/*
 * Checks that cancelling an ExecutorTask before start keeps its runnable from running.
 */
package com.smaato.sdk.core.network.execution;

import static org.junit.Assert.assertFalse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class ExecutorTaskTest {
    @Test public void aTaskCancelledBeforeItsStartNeverRuns() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AtomicBoolean ran = new AtomicBoolean();
        // The factory's runnable only raises the flag.
        ExecutorTask<Object> task = new ExecutorTask<>(executor, t -> () -> ran.set(true));
        task.cancel();
        task.start();
        // Shutting down and then waiting lets anything already submitted finish before the flag is
        // read.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        assertFalse(ran.get());
    }
}
