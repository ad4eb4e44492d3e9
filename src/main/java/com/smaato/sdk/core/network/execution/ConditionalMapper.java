/*
 * A Function whose behavior is chosen by the branch given at construction, with the three
 * constructor objects cast to the types that branch expects. Branch 0 folds a URL scheme check
 * into a running Boolean. Any other branch ignores its input and builds a FlowableCreate over a
 * RepositoryFetch.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.framework.SecurityContext;
import com.smaato.sdk.core.network.UrlUtils;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.RepositoryFetch;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.flow.FlowableCreate;

public final class ConditionalMapper implements Function<Object, Object> {

    public final Object value;
    public final Object dependency;
    public final Object extra;
    public final int branch;

    public ConditionalMapper(int branch, Object value, Object dependency, Object extra) {

        this.value = value;
        this.dependency = dependency;
        this.extra = extra;
        this.branch = branch;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object result) {
        switch (branch) {
            case 0: {
                final HttpsOnlyPolicy policy = (HttpsOnlyPolicy) value;
                final String url = (String) dependency;
                final SecurityContext context = (SecurityContext) extra;
                // result must be a non-null Boolean, since it is unboxed in the OR below.
                final Boolean previous = (Boolean) result;
                // true if already accepted, or the url's scheme passes the context's rules
                final String scheme = policy.urlCreator.extractScheme(url);
                // For example, scheme "HTTP" passes when the context is present and not
                // https-only; with a null context, only a secure scheme or an earlier true gives
                // true.
                final boolean accepted = UrlUtils.isSecureScheme(scheme)
                        || ("http".equalsIgnoreCase(scheme) && context != null && !context.isHttpsOnly());
                return previous || accepted;
            }
            default: {
                final AdRepository repository = (AdRepository) value;
                final androidx.appcompat.view.menu.c source = (androidx.appcompat.view.menu.c) dependency;
                final RepositoryFetch fetch = new RepositoryFetch(repository, 0, source);
                return new FlowableCreate<>(fetch);
            }
        }

    }
}
