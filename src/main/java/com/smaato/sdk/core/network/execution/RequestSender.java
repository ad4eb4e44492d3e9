/*
 * Sends the request part of an already opened HttpURLConnection and returns the same connection on
 * success. GET and body-less POST requests are only connected, a POST with a body streams it out,
 * and any other method yields an UnsupportedOperationException error.
 */
package com.smaato.sdk.core.network.execution;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class RequestSender implements ThrowingFunction<HttpURLConnection, HttpURLConnection> {

    public final byte[] body;

    public RequestSender(byte[] body) {
        this.body = body;
    }

    @NonNull
    @Override
    public TaskStepResult<HttpURLConnection, Exception> apply(@NonNull HttpURLConnection connection) throws IOException {

        final String requestMethod = connection.getRequestMethod();

        if ("GET".equals(requestMethod)) {
            connection.connect();
            return TaskStepResult.success(connection);
        } else if ("POST".equals(requestMethod)) {
            if (body == null) {
                connection.connect();
            } else {
                // Output has to be enabled before getOutputStream is called.
                connection.setDoOutput(true);
                try (ByteArrayInputStream input = new ByteArrayInputStream(body); OutputStream out = connection.getOutputStream()) {

                    // The body is copied in chunks of up to 4096 bytes; a 10000-byte body goes out
                    // as 4096, 4096 and 1808 bytes.
                    byte[] buffer = new byte[4096];
                    int bytesWritten;

                    while ((bytesWritten = input.read(buffer)) != -1) {

                        // Interruption is checked before each chunk is written, so a cancelled
                        // send may already have written earlier chunks; try-with-resources still
                        // closes both streams.
                        if (Thread.currentThread().isInterrupted()) {
                            return new TaskStepResult<>(null, null, true);
                        }

                        out.write(buffer, 0, bytesWritten);
                    }

                    out.flush();
                }
            }
            return TaskStepResult.success(connection);
        } else {
            return TaskStepResult.error(new UnsupportedOperationException("Only GET and POST requests for now"));
        }
    }
}
