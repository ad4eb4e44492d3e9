package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.analytics.MixedActionConsumer;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionCanceller {
    /**
     * Reads the reference once and passes the connection to MixedActionConsumer(2) only when it is
     * non-null; an empty reference makes the call do nothing.
     */
    public static void disconnect(AtomicReference<HttpURLConnection> connectionAtomicReference) {
        final HttpURLConnection connection = connectionAtomicReference.get();
        final MixedActionConsumer consumer = new MixedActionConsumer(2);
        if (connection != null) {
            consumer.accept(connection);
        }
    }
}
