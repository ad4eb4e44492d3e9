/*
 * Converts an exception into an error value of type Error; NetworkErrorMapper implements it by
 * mapping exceptions to NetworkErrorType.
 */
package com.smaato.sdk.core.network.execution;

@FunctionalInterface
public interface ErrorMapper<Error> {
    /**
     * Shared instances. HttpTaskCreator passes NETWORK_LAYER_EXCEPTION_MAPPER as its error mapper.
     */
    NetworkErrorMapper ERROR_MAPPER = new NetworkErrorMapper();
    com.google.firebase.concurrent.t NETWORK_LAYER_EXCEPTION_MAPPER = new com.google.firebase.concurrent.t();
    android.support.v4.media.d HANDLER = new android.support.v4.media.d();

    Error mapError(Exception error);
}
