/*
 * An ExecutorTask yielding a String, whose runnable a ConnectionTaskFactory builds when the task
 * starts.
 */
package com.smaato.sdk.core.network.execution;

import java.util.concurrent.ExecutorService;

public final class StringHttpTask extends ExecutorTask<String> {

    public StringHttpTask(ExecutorService executor,
                   ConnectionTaskFactory factory) {
        super(executor, factory);
    }

}
