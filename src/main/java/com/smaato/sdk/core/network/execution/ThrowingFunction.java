/*
 * One pipeline step that maps a value to a TaskStepResult and may throw IOException.
 */
package com.smaato.sdk.core.network.execution;

import androidx.annotation.NonNull;

import java.io.IOException;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    TaskStepResult apply(@NonNull T value) throws IOException;
}
