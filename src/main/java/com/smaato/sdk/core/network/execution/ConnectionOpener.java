/*
 * Opens an HttpURLConnection for a URL string as one throwing step of a request pipeline and
 * publishes it through a shared AtomicReference, so whoever owns that reference can disconnect it
 * later. A malformed URL raises MalformedURLException, which is an IOException the caller has to
 * handle.
 */
package com.smaato.sdk.core.network.execution;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionOpener implements ThrowingFunction<String, HttpURLConnection> {
    public final NetworkExecutor networkExecutor;
    public final AtomicReference<HttpURLConnection> connectionRef;

    public ConnectionOpener(NetworkExecutor networkExecutor, AtomicReference<HttpURLConnection> connectionRef) {
        this.networkExecutor = networkExecutor;
        this.connectionRef = connectionRef;
    }

    @NonNull
    @Override
    public TaskStepResult<HttpURLConnection, Exception> apply(@NonNull String current) throws IOException {
        // openConnection only creates the connection object; no network traffic happens until it
        // is connected.
        final HttpURLConnection connection = (HttpURLConnection) new URL(current).openConnection();

        /**
         * assigning connection to the AtomicReference, so the external code can get an access to it
         */
        connectionRef.set(connection);

        return TaskStepResult.success(connection);
    }
}
