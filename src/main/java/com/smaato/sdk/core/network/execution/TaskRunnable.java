/*
 * Runs a task's work: it gets the result from the supplier, changes task.state from 1 to 2 only
 * when it is still 1, leaving any other state alone, and then hands the result to the consumer.
 */
package com.smaato.sdk.core.network.execution;

public final class TaskRunnable<Success> implements Runnable {

    public final com.smaato.sdk.core.util.fi.Supplier<TaskStepResult<Success, Exception>> supplier;
    public final ExecutorTask task;
    public final com.smaato.sdk.core.util.fi.Consumer<TaskStepResult<Success, Exception>> consumer;

    public TaskRunnable(ExecutorTask task, com.smaato.sdk.core.util.fi.Consumer<TaskStepResult<Success, Exception>> consumer, com.smaato.sdk.core.util.fi.Supplier<TaskStepResult<Success, Exception>> supplier) {
        this.supplier = supplier;
        this.task = task;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        TaskStepResult<Success, Exception> result = supplier.get();

        if (task.state == 1) {
            task.state = 2;
        }
        consumer.accept(result);
    }
}
