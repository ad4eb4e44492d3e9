/*
 * Delivers the final TaskStepResult of a network task to its Task.Listener, calling onSuccess or
 * onFailure exactly once per result. Every failure, including cancellation and an unexpected empty
 * result, goes through the ErrorMapper before it reaches the listener.
 */
package com.smaato.sdk.core.network.execution;

import static com.smaato.sdk.core.log.LogDomain.NETWORK;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.exception.TaskCancelledException;
import com.smaato.sdk.core.util.fi.Consumer;

public final class TaskResultConsumer<Success, Result> implements Consumer<TaskStepResult<Success, Exception>> {

    public final Task.Listener callback;
    public final Task task;
    public final ErrorMapper errorMapper;
    public final Logger logger;

    public TaskResultConsumer(Task.Listener callback, Task task, Logger logger, ErrorMapper errorMapper) {
        this.callback = callback;
        this.task = task;
        this.errorMapper = errorMapper;
        this.logger = logger;
    }

    @Override
    public void accept(@NonNull TaskStepResult<Success, Exception> result) {
        // Order matters: a success value wins over the cancelled flag, and cancellation wins over
        // a stored error.
        if (result.success != null) {
            callback.onSuccess(task, result.success);
        } else if (result.cancelled) {
            callback.onFailure(task, errorMapper.mapError(new TaskCancelledException()));
        } else if (result.error != null) {
            callback.onFailure(task, errorMapper.mapError(result.error));
        } else {
            // Reached when the result holds no success value, no error and is not cancelled.
            logger.error(NETWORK, "Network Task finished in unexpected state: %s", result);
            callback.onFailure(task, errorMapper.mapError(new Exception("Generic")));
        }
    }
}
