/*
 * First step of redirect resolution: it ignores its Unit input and starts followRedirect at the
 * stored URL.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.framework.SecurityContext;
import com.smaato.sdk.core.util.Unit;

import java.io.IOException;

public final class InitialRedirectStep implements ThrowingFunction<Unit, TaskStepResult<String, Exception>> {
    public final RedirectResolver redirectResolver;
    public final String url;
    public final RedirectResolver.ConnectionConfig connectionConfig;
    public final SecurityContext context;

    public InitialRedirectStep(RedirectResolver redirectResolver, String url, RedirectResolver.ConnectionConfig connectionConfig, SecurityContext context) {
        this.redirectResolver = redirectResolver;
        this.url = url;
        this.connectionConfig = connectionConfig;
        this.context = context;
    }

    @Override
    public TaskStepResult<String, Exception> apply(Unit unit) {
        // With a budget of 16, at most 16 requests are made; the URL reached after the sixteenth
        // redirect is returned without being fetched.
        return redirectResolver.followRedirect(url, connectionConfig, context, 16);
    }
}
