package com.smaato.sdk.core.ad;

/**
 * Callback interface with one method, a, taking and returning nothing.
 */
public interface b0 {
    void a();
}
