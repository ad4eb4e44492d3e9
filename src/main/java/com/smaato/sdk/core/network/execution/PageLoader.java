/*
 * Handles a redirect by asking NetworkExecutor.followUrl to load the redirect URL with the same
 * request and context, no extra headers and the response code that caused it. It passes itself as
 * the result factory of that call, so a further redirect can come back to this loader.
 */
package com.smaato.sdk.core.network.execution;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.network.NetworkRequest;

import java.util.Collections;

public final class PageLoader implements ResultFactory {
    public final NetworkExecutor networkExecutor;
    public final NetworkRequest request;
    public final SomaApiContext context;

    public PageLoader(NetworkExecutor networkExecutor, NetworkRequest request, SomaApiContext context) {
        this.networkExecutor = networkExecutor;
        this.request = request;
        this.context = context;
    }

    @NonNull
    @Override
    public TaskStepResult create(int responseCode, @NonNull String redirectUrl) {
        return networkExecutor.followUrl(redirectUrl, Collections.emptyMap(), request, context, responseCode, this);
    }
}
