/*
 * Immutable holder for one verification resource entry: a vendor key, a resource URL, a parameter
 * string, a kind and an enabled flag.
 */
package com.smaato.sdk.core.analytics;

import java.util.Objects;

public final class VerificationResource {
    public final String vendorKey;

    public final String resourceUrl;

    public final String parameters;

    public final String kind;

    public final boolean enabled;

    /**
     * vendorKey, resourceUrl and parameters must be non-null or construction throws
     * NullPointerException; kind may be null.
     */
    public VerificationResource(String vendorKey, String resourceUrl, String parameters, String kind, boolean enabled) {
        Objects.requireNonNull(vendorKey);
        this.vendorKey = vendorKey;
        Objects.requireNonNull(resourceUrl);
        this.resourceUrl = resourceUrl;
        Objects.requireNonNull(parameters);
        this.parameters = parameters;
        this.kind = kind;
        this.enabled = enabled;
    }
}
