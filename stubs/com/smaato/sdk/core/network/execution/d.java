// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network.execution;

/** Kotlin concurrent.t implements it as the executor error mapper. */
public interface d extends ErrorMapper<Object> {
    Object a(Exception e);
    default Object mapError(Exception e) { return a(e); }
}
