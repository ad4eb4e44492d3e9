/*
 * Decides whether a URL may be requested, combining base URL prefixes, the Android network
 * security policy and the httpsOnly flag of the request context. With no context, a URL starting
 * with any base URL is allowed at once. Otherwise a platform policy that forbids cleartext in
 * general is asked about the URL's host, and its answer decides: cleartext allowed lets the URL
 * pass, cleartext forbidden lets only a secure scheme pass. Without such an answer, a secure
 * scheme passes, and plain http passes only when a context is given and is not httpsOnly.
 */
package com.smaato.sdk.core.network.execution;

import static com.smaato.sdk.core.log.LogDomain.NETWORK;
import static java.util.Objects.requireNonNull;

import android.net.Uri;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.UrlCreator;
import com.smaato.sdk.core.util.Optional;
import com.smaato.sdk.core.util.fi.Function;

import java.util.List;
import java.util.Set;

public final class HttpsOnlyPolicy {

    @NonNull
    public final Set<String> baseUrls;

    @NonNull
    public final UrlCreator urlCreator;

    @NonNull
    public final Logger logger;

    @NonNull
    public final Optional<NetworkSecurityPolicy> securityPolicy;

    public HttpsOnlyPolicy(@NonNull Logger logger, @NonNull List<String> baseUrls, @NonNull UrlCreator urlCreator, @NonNull Optional<NetworkSecurityPolicy> securityPolicy) {
        this.logger = logger;
        this.baseUrls = com.google.firebase.b.d(requireNonNull(baseUrls, "Parameter baseUrls cannot be null for HttpsOnlyPolicy::new"));
        this.urlCreator = urlCreator;
        this.securityPolicy = securityPolicy;
    }

    public boolean isAllowed(@Nullable SomaApiContext context, @NonNull final String url) {
        if (context == null) {
            boolean startsWithBaseUrl = false;
            for (String baseUrl : baseUrls) {
                if (url.startsWith(baseUrl)) {
                    startsWithBaseUrl = true;
                    break;
                }
            }
            if (startsWithBaseUrl) {
                return true;
            }
        }

        // the system policy is only consulted when cleartext traffic is not permitted in general
        NetworkSecurityPolicy filteredPolicy = securityPolicy.value;
        // On API levels below 23, or when cleartext is permitted in general, the policy is dropped
        // and the fallback check at the end decides.
        if (filteredPolicy != null
                && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !filteredPolicy.isCleartextTrafficPermitted())) {
            filteredPolicy = null;
        }

        Boolean cleartextPermitted = null;
        if (filteredPolicy != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requireNonNull(url, "Parameter url cannot be null for UrlCreator::extractHostname");
                cleartextPermitted = filteredPolicy.isCleartextTrafficPermitted(Uri.parse(url).getHost());
            } else {
                // Only API 23 reaches this branch, which has no per-host query, so a policy
                // banning cleartext in general counts as banning it for this host.
                cleartextPermitted = false;
            }
        }

        final Function<Boolean, Boolean> schemeCheck = bool -> {
            if (!bool) {
                final String extractedScheme = UrlCreator.extractScheme(url);
                if (UrlCreator.isSecureScheme(extractedScheme)) {
                    return true;
                }
                final String scheme = extractedScheme == null ? "unknown" : extractedScheme;
                logger.error(NETWORK, "Unsupported or invalid scheme=`%s`", scheme);
                return false;
            }
            return true;
        };

        Boolean result = null;
        if (cleartextPermitted != null) {
            result = schemeCheck.apply(cleartextPermitted);
        }

        if (result == null) {
            final String scheme = UrlCreator.extractScheme(url);
            final boolean isValid = UrlCreator.isSecureScheme(scheme)
                    || ("http".equalsIgnoreCase(scheme) && context != null && !context.isHttpsOnly());
            if (!isValid) {
                logger.error(NETWORK, "Invalid url or violation of httpsOnly rule: Url: %s , SomaApiContext: %s", url, context);
            }
            result = isValid;
        }
        return result;
    }
}
