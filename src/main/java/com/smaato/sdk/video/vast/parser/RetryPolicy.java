/*
 * Holds retry settings in final fields: three are taken from the constructor, and a timeout is
 * fixed at five seconds.
 */
package com.smaato.sdk.video.vast.parser;

public final class RetryPolicy {
    public final boolean allowRetry;
    public final boolean enabled;
    public final long delayMillis;
    public final long timeoutMillis;

    public RetryPolicy(final long delayMillis, final boolean allowRetry, final boolean enabled) {
        this.delayMillis = delayMillis;


        // The timeout is not a constructor parameter, so every instance gets 5000 ms.
        this.timeoutMillis = 5000L;
        this.allowRetry = allowRetry;
        this.enabled = enabled;
    }
}
