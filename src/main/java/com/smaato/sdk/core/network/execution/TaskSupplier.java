/*
 * Produces the result of one network request: NetworkExecutor.executeRequest opens the connection
 * for the request's URL and headers, the result is chained through flatMap into an
 * ErrorMappingFunction wrapping the given step, and any thrown exception becomes an error result.
 * The connection is disconnected in the finally block, so the step must finish all its reading
 * from the connection before it returns.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.network.NetworkRequest;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskSupplier implements com.smaato.sdk.core.util.fi.Supplier<TaskStepResult<HttpURLConnection, Exception>> {
    public final NetworkExecutor networkExecutor;
    public final NetworkRequest request;
    public final SomaApiContext context;
    public final ThrowingFunction function;

    public TaskSupplier(NetworkExecutor networkExecutor, NetworkRequest request, SomaApiContext context, ThrowingFunction function) {
        this.networkExecutor = networkExecutor;
        this.request = request;
        this.context = context;
        this.function = function;
    }

    public TaskStepResult<HttpURLConnection, Exception> get() {
        // keeps the opened connection so that it gets disconnected once the task is done
        final AtomicReference<HttpURLConnection> connectionRef = new AtomicReference<>();
        try {

            TaskStepResult connectionResult = networkExecutor.executeRequest(request.getUrl(), request.getHeaders(), request, context);
            final Object connection = connectionResult.success;
            if (connection != null) {
                // Only a successful result carries a connection to disconnect; for an error result
                // the reference stays empty.
                connectionRef.set((HttpURLConnection) connection);
            }
            return connectionResult.flatMap(new ErrorMappingFunction(networkExecutor, function));
        } catch (Exception e) {
            return TaskStepResult.error(e);
        } finally {
            ConnectionCanceller.disconnect(connectionRef);
        }
    }
}
