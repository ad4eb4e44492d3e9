/*
 * Builds a TaskStepResult from an HTTP status code and a response body.
 */
package com.smaato.sdk.core.network.execution;

public interface ResultFactory {
    TaskStepResult create(int statusCode, String responseBody);
}
