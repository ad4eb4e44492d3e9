/*
 * Creates cancellable HTTP request tasks: create wires the stored actions, logger and executor,
 * together with the request and callback, into a ResponseTaskFactory and wraps it in a
 * NetworkTask. No network work happens in create. The factory builds the runnable only when the
 * task is started, and the runnable is then submitted to executorService.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.Cancellable;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkCallback;
import com.smaato.sdk.core.network.NetworkHttpRequest;
import com.smaato.sdk.core.network.NetworkRequest;
import com.smaato.sdk.core.network.NetworkResult;

import java.util.concurrent.ExecutorService;

public final class HttpTaskCreator implements
        TaskCreator<NetworkRequest, NetworkResult, NetworkLayerException> {

    public final NetworkActions networkActions;

    public final Logger logger;
    public final ExecutorService executorService;

    public HttpTaskCreator(Logger logger, NetworkActions networkActions, ExecutorService executorService) {

        this.networkActions = networkActions;
        this.logger = logger;
        this.executorService = executorService;
    }

    @Override
    public Cancellable create(NetworkHttpRequest networkRequest, NetworkCallback callback) {
        // Dependencies are checked here rather than in the constructor, so a creator built with a
        // null argument fails only on its first create call.
        if (logger == null) {
            throw new NullPointerException("Parameter logger cannot be null for HttpTask::create");
        }
        if (networkActions == null) {
            throw new NullPointerException("Parameter networkActions cannot be null for HttpTask::create");
        }
        if (executorService == null) {
            throw new NullPointerException("Parameter executorService cannot be null for HttpTask::create");
        }

        // Uses NETWORK_LAYER_EXCEPTION_MAPPER as the error mapper. The task is returned unstarted;
        // the caller must call start.
        final ResponseTaskFactory factory = new ResponseTaskFactory(networkActions, networkRequest, logger, ErrorMapper.NETWORK_LAYER_EXCEPTION_MAPPER, callback);
        return new NetworkTask<>(executorService, factory);
    }
}
