/*
 * Wraps a ThrowingFunction step on an open connection and turns any exception it throws into a
 * TaskStepResult instead of letting it propagate. Network and I/O failures go to
 * NetworkExecutor.handleFailure, interruption becomes a cancelled result, and any other exception
 * becomes a logged error result.
 */
package com.smaato.sdk.core.network.execution;

import static com.smaato.sdk.core.log.LogDomain.NETWORK;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.fi.Function;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class ErrorMappingFunction implements Function<HttpURLConnection, TaskStepResult<HttpURLConnection, Exception>> {
    public final NetworkExecutor networkExecutor;
    public final ThrowingFunction function;

    public ErrorMappingFunction(NetworkExecutor networkExecutor, ThrowingFunction function) {
        this.networkExecutor = networkExecutor;
        this.function = function;
    }

    @NonNull
    @Override
    public TaskStepResult<HttpURLConnection, Exception> apply(@NonNull HttpURLConnection connection) {
        final Logger logger = this.networkExecutor.logger;
        try {
            return function.apply(connection);
        } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
            return this.networkExecutor.handleFailure(connection, e);
        } catch (InterruptedIOException e) {
            logger.error(NETWORK, e, "Task was cancelled");
            // A result with no success value and no error, only the cancelled flag set.
            return new TaskStepResult<>(null, null, true);
        } catch (IOException e) {
            return this.networkExecutor.handleFailure(connection, e);
        } catch (Exception e) {
            logger.error(NETWORK, e, "Unexpected error type happened");
            return TaskStepResult.error(e);
        }
    }
}
