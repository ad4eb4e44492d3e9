/*
 * Builds the runnable for a task that resolves a URL's redirects and delivers the final URL
 * string. ExecutorTask.start calls apply with the task itself while the task is still new. The
 * returned TaskRunnable pairs a ConnectionSupplier, which does the network work, with a
 * TaskResultConsumer, which receives the outcome along with the callback, logger and errorMapper.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.Cancellable;
import com.smaato.sdk.core.framework.SecurityContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.fi.Function;

public final class ConnectionTaskFactory implements Function<ExecutorTask<String>, Runnable> {
    public final NetworkActions networkActions;
    public final RedirectResolver redirectResolver;
    public final String url;
    public final RedirectResolver.ConnectionConfig connectionConfig;
    public final SecurityContext context;

    public final Logger logger;
    public final ErrorMapper<String> errorMapper;
    public final Cancellable.Factory callback;

    public ConnectionTaskFactory(NetworkActions networkActions,
                          RedirectResolver redirectResolver,
                          String url,
                          RedirectResolver.ConnectionConfig connectionConfig,
                          SecurityContext context,
                          Logger logger,
                          ErrorMapper<String> errorMapper,
                          Cancellable.Factory callback) {
        this.networkActions = networkActions;
        this.redirectResolver = redirectResolver;
        this.url = url;
        this.connectionConfig = connectionConfig;
        this.context = context;
        this.logger = logger;
        this.errorMapper = errorMapper;
        this.callback = callback;
    }

    @Override
    public Runnable apply(ExecutorTask<String> task) {
        // Supplier and consumer are built anew on each call, so one factory can serve several
        // tasks; only the consumer is given the task and the error mapper.
        final ConnectionSupplier taskSupplier = new ConnectionSupplier(networkActions, redirectResolver, url, connectionConfig, context);
        final TaskResultConsumer<String, String> resultConsumer = new TaskResultConsumer<>(callback, task, logger, errorMapper);
        return new TaskRunnable<>(task, resultConsumer, taskSupplier);
    }
}
