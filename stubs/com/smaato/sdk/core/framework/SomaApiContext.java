// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.framework;

public class SomaApiContext {
    public boolean isHttpsOnly() { return false; }
}
