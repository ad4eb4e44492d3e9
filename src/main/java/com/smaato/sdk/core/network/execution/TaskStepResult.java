/*
 * Carries one pipeline step's outcome as success, error or cancelled, and flatMap chains steps so
 * that an error or a cancellation skips every later step.
 */
package com.smaato.sdk.core.network.execution;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Function;

/**
 * A union type that contains (result, error) tuple where only one of the components of the tuple can be defined.
 */
public final class TaskStepResult<Success, Error> {
    public final Error error;
    public final Success success;
    public final boolean cancelled;

    public TaskStepResult(Success success, Error error, boolean cancelled) {
        this.error = error;
        this.success = success;
        this.cancelled = cancelled;
    }

    public static <Success, Error> TaskStepResult<Success, Error> error(Error error) {
        return new TaskStepResult<>(null, error, false);
    }

    public static <Success, Error> TaskStepResult<Success, Error> success(Success success) {
        return new TaskStepResult<>(success, null, false);
    }

    @NonNull
    public <NewType> TaskStepResult<NewType, Error> flatMap(@NonNull Function<Success, TaskStepResult<NewType, Error>> successfulPipe) {
        // Cancellation wins over any stored value and stays a fresh cancelled result through the
        // rest of the chain.
        if (cancelled) {
            return new TaskStepResult<>(null, null, true);
        }
        if (success != null) {
            // The interrupt check lets a cancelled task stop the chain before the next step
            // starts, even when the current step succeeded.
            if (Thread.currentThread().isInterrupted()) { // abort the task if it cancelled
                return new TaskStepResult<>(null, null, true);
            }
            return successfulPipe.apply(success);
        } else {
            // Reached when success is null: the error is rewrapped under the new success type, and
            // a non-cancelled result with both fields null passes on as an error of null.
            return error(error);
        }
    }

    @Override
    public String toString() {
        return "TaskStepResult{" +
                "error=" + error +
                ", success=" + success +
                ", isCancelled=" + cancelled +
                '}';
    }
}
