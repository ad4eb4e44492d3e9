/*
 * Handles one response during redirect resolution: it receives the connection from
 * RedirectResolver's request and decides whether to stop or follow. It releases the connection
 * first. It then either ends with a URL, recurses into the resolver with one fewer redirect left,
 * or reports a missing Location header as an error. The resolver's validator, policy, actions and
 * logger are reached through redirectResolver.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.framework.SecurityContext;
import com.smaato.sdk.core.log.LogCategory;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class RedirectFollower implements ThrowingFunction<HttpURLConnection, TaskStepResult> {

    public final RedirectResolver redirectResolver;
    public final SecurityContext requestContext;
    public final RedirectResolver.ConnectionConfig connectionConfig;
    public final int redirectsLeft;
    public final String fallbackUrl;

    public RedirectFollower(
            RedirectResolver redirectResolver,
            SecurityContext requestContext,
            RedirectResolver.ConnectionConfig connectionConfig,
            int redirectsLeft,
            String fallbackUrl) {
        this.redirectResolver = redirectResolver;
        this.requestContext = requestContext;
        this.connectionConfig = connectionConfig;
        this.redirectsLeft = redirectsLeft;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public TaskStepResult apply(HttpURLConnection httpURLConnection) throws IOException {
        {
            // Both streams are closed with every exception ignored, since either may be absent or
            // unreadable; getErrorStream can return null, and the resulting NullPointerException
            // is swallowed here too.
            try {
                httpURLConnection.getInputStream().close();
            } catch (Exception ignored) {
                // no-op
            }
            try {
                httpURLConnection.getErrorStream().close();
            } catch (Exception ignored) {
                // no-op
            }
            httpURLConnection.disconnect();
        }
        if (redirectResolver.networkActions.isRedirect(httpURLConnection)) {
            final String location = httpURLConnection.getHeaderField("Location");
            if (location != null) {
                // An invalid or disallowed Location ends resolution successfully, with that
                // location as the result and no request made to it.
                if (!redirectResolver.urlValidator.isValid(location) || !redirectResolver.redirectPolicy.isAllowed(requestContext, location)) {
                    return TaskStepResult.success(location);
                } else {
                    return redirectResolver.followRedirect(location, connectionConfig, requestContext, redirectsLeft - 1);
                }
            } else {
                final Exception redirectedLocationUrlIsNull = new NullPointerException("Redirected Location url is null");
                redirectResolver.logger.error(LogCategory.NETWORK, redirectedLocationUrlIsNull, "Redirected Location url is null");
                return TaskStepResult.error(redirectedLocationUrlIsNull);
            }
        } else {
            // Not a redirect, so the URL just requested is the final one.
            return TaskStepResult.success(fallbackUrl);
        }
    }
}
