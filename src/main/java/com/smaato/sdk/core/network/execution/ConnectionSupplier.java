/*
 * Supplies the result of resolving redirects for one URL: each get call builds a fresh
 * InitialRedirectStep from the stored resolver, URL, config and context, then runs it.
 * ConnectionTaskFactory creates it as the supplier inside the TaskRunnable for a StringHttpTask.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.framework.SecurityContext;
import com.smaato.sdk.core.util.Unit;
import com.smaato.sdk.core.util.fi.Supplier;

public final class ConnectionSupplier implements Supplier<TaskStepResult<String, Exception>> {
    public final NetworkActions networkActions;
    public final RedirectResolver redirectResolver;
    public final String url;
    public final RedirectResolver.ConnectionConfig connectionConfig;
    public final SecurityContext context;

    public ConnectionSupplier(NetworkActions networkActions,
                       RedirectResolver redirectResolver,
                       String url,
                       RedirectResolver.ConnectionConfig connectionConfig,
                       SecurityContext context) {
        this.networkActions = networkActions;
        this.redirectResolver = redirectResolver;
        this.url = url;
        this.connectionConfig = connectionConfig;
        this.context = context;
    }

    @Override
    public TaskStepResult<String, Exception> get() {
        final InitialRedirectStep step = new InitialRedirectStep(redirectResolver, url, connectionConfig, context);
        // errorMap turns the throwing step into a plain function; Unit.VALUE is passed only
        // because the step takes no real input.
        return networkActions.errorMap(step).apply(Unit.VALUE);
    }
}
