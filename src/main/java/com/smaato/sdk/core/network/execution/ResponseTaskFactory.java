/*
 * Builds the runnable for a NetworkTask: on start, the task passes itself to apply. apply combines
 * a TaskSupplier for the stored request, a ResponseReader that turns the connection into a
 * NetworkResponse, and a TaskResultConsumer that delivers the outcome. HttpTaskCreator supplies
 * the error mapper the consumer uses.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.Cancellable;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkCallback;
import com.smaato.sdk.core.network.NetworkHttpRequest;
import com.smaato.sdk.core.network.NetworkRequest;
import com.smaato.sdk.core.network.NetworkResult;
import com.smaato.sdk.core.util.fi.Function;

import java.net.HttpURLConnection;

public final class ResponseTaskFactory implements Function<ExecutorTask<NetworkResult>, Runnable> {

    public final NetworkActions networkActions;
    public final NetworkRequest networkRequest;
    public final Logger logger;
    public final ErrorMapper errorMapper;
    public final Cancellable.Factory callback;

    public ResponseTaskFactory(NetworkActions networkActions,
                        NetworkHttpRequest networkRequest,
                        Logger logger,
                        ErrorMapper errorMapper,
                        NetworkCallback callback) {
        this.networkActions = networkActions;
        this.networkRequest = networkRequest;
        this.logger = logger;
        this.errorMapper = errorMapper;
        this.callback = callback;
    }

    @Override
    public Runnable apply(ExecutorTask<NetworkResult> task) {
        // Every part is created per call, so each started task gets its own reader and a consumer
        // tied to that task.
        final ResponseReader responseReader = new ResponseReader(logger);
        final TaskResultConsumer<HttpURLConnection, NetworkResult> resultConsumer = new TaskResultConsumer<>(callback, task, logger, errorMapper);
        final TaskSupplier taskSupplier = new TaskSupplier(networkActions, networkRequest, null, responseReader);
        return new TaskRunnable<>(task, resultConsumer, taskSupplier);
    }
}
