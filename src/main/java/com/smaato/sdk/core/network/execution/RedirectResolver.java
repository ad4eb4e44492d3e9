/*
 * Follows HTTP redirects from a starting URL to the URL where they end, under a hop budget.
 * followRedirect performs a GET through networkActions and passes the connection to a
 * RedirectFollower. The follower may call followRedirect again with the budget lowered by one, so
 * resolution runs as mutual recursion between the two classes. ConnectionConfig carries the
 * timeouts and headers reused on every hop.
 */
package com.smaato.sdk.core.network.execution;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.framework.SecurityContext;
import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.UrlUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RedirectResolver {

    public final Logger logger;

    public final NetworkActions networkActions;
    public final UrlUtils urlValidator;
    public final HttpsOnlyPolicy redirectPolicy;

    public static final class ConnectionConfig {

        public final int connectTimeout, readTimeout;
        @NonNull
        public final Map<String, List<String>> requestHeaders;

        public ConnectionConfig(int connectTimeout, int readTimeout, @NonNull Map<String, List<String>> requestHeaders) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            // A null header map fails here at construction rather than on a later hop.
            this.requestHeaders = Objects.requireNonNull(requestHeaders, "Parameter requestHeaders cannot be null for ConnectionConfig::new");
        }
    }

    public RedirectResolver(Logger logger,
                     NetworkActions networkActions,
                     UrlUtils urlValidator,
                     HttpsOnlyPolicy redirectPolicy) {
        this.logger = logger;
        this.networkActions = networkActions;
        this.urlValidator = urlValidator;
        this.redirectPolicy = redirectPolicy;
    }

    public final TaskStepResult<String, Exception> followRedirect(String url,
                                                     ConnectionConfig connectionConfig,
                                                     SecurityContext requestContext,
                                                     int redirectsLeft) {
        // Running out of budget is not an error: the current URL is returned as the result,
        // unfetched.
        if (redirectsLeft <= 0) {
            logger.debug(LogCategory.NETWORK, "Redirect limit reached");
            return TaskStepResult.success(url);
        }

        if (!urlValidator.isValid(url)) {
            return TaskStepResult.success(url);
        }

        // The follower gets the current url as its fallback, which becomes the result when the
        // response is not a redirect; a failed request skips the follower because flatMap passes
        // errors on.
        return networkActions.execute(requestContext, url, Collections.emptyMap(), "GET", connectionConfig.connectTimeout, connectionConfig.readTimeout, connectionConfig.requestHeaders, null)
                .flatMap(networkActions.errorMap(new RedirectFollower(this, requestContext, connectionConfig, redirectsLeft, url)));
    }
}
