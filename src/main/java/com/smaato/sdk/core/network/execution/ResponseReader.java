/*
 * Turns an open HTTP connection into a NetworkResponse holding the status code, URL, header fields
 * and full body bytes. It picks the body stream by status and copies it in chunks while watching
 * for thread interruption. It returns either a successful result or a cancelled one.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkResponse;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public final class ResponseReader implements ThrowingFunction<HttpURLConnection, TaskStepResult> {

    public final Logger logger;

    public ResponseReader(Logger logger) {
        this.logger = logger;
    }

    @Override
    public TaskStepResult apply(HttpURLConnection connection) throws IOException {
        final int responseCode = connection.getResponseCode();
        final InputStream inputStream;
        // Only 200 through 299 count as success; for example, 204 reads the input stream, while
        // 199 or 304 read the error stream.
        if (successful(responseCode)) {
            inputStream = connection.getInputStream();
        } else {
            // An error status with an empty body has no error stream; it reads as an empty body.
            inputStream = connection.getErrorStream() != null ? connection.getErrorStream() : new ByteArrayInputStream(new byte[0]);
        }
        try (BufferedInputStream is = new BufferedInputStream(inputStream)) {
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                int nRead;
                // Chunks are 4096 bytes, so a 10,000-byte body takes at least three reads, with an
                // interrupt check after each one.
                byte[] data = new byte[4096];
                while ((nRead = is.read(data)) != -1) {
                    if (Thread.currentThread().isInterrupted()) { // abort the task if it cancelled
                        // Returning here still closes both streams through try-with-resources, and
                        // the partial body is dropped.
                        return new TaskStepResult<>(null, null, true);
                    }
                    baos.write(data, 0, nRead);
                }
                final byte[] payload = baos.toByteArray();
                final Map<String, List<String>> headers = connection.getHeaderFields();
                final String requestUrl = connection.getURL().toString();

                final NetworkResponse networkResponse = new NetworkResponse(responseCode, requestUrl, headers, payload);
                logger.debug(LogCategory.NETWORK, "NetworkResponse: %s", networkResponse);
                return TaskStepResult.success(networkResponse);
            }
        }
    }

    private static boolean successful(int responseCode) {
        return responseCode >= 200 && responseCode < 300;
    }

}
