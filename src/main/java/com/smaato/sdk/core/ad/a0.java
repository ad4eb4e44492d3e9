/*
 * Holds a single shared f instance, created when the class loads.
 */
package com.smaato.sdk.core.ad;

public final class a0 {
    public static final com.smaato.sdk.core.util.f a = new com.smaato.sdk.core.util.f();
}
