/*
 * Checks a URL against the executor's redirect policy before it is followed and returns the
 * outcome as a TaskStepResult instead of throwing. An allowed URL is passed on unchanged as the
 * success value; a disallowed one is logged and yields an HttpsOnlyPolicyViolationException error.
 */
package com.smaato.sdk.core.network.execution;

import static com.smaato.sdk.core.log.LogDomain.NETWORK;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.network.exception.HttpsOnlyPolicyViolationException;
import com.smaato.sdk.core.util.fi.Function;

public final class RedirectPolicyCheck implements Function<String, TaskStepResult<String, Exception>> {
    public final SomaApiContext context;
    public final NetworkExecutor networkExecutor;

    public RedirectPolicyCheck(NetworkExecutor networkExecutor, SomaApiContext context) {
        this.context = context;
        this.networkExecutor = networkExecutor;
    }

    @NonNull
    @Override
    public TaskStepResult<String, Exception> apply(@Nullable String url) {
        if (url != null) {
            if (networkExecutor.redirectPolicy.isAllowed(context, url)) {
                return TaskStepResult.success(url);
            } else {
                Exception exception = new HttpsOnlyPolicyViolationException(url);
                networkExecutor.logger.error(NETWORK, exception, "Not allowed to follow to `%s`", url);
                return TaskStepResult.error(exception);
            }
        } else {
            // A null URL becomes an error result holding a NullPointerException rather than a
            // thrown one.
            return TaskStepResult.error(new NullPointerException("Passed url cannot be null"));
        }
    }
}
