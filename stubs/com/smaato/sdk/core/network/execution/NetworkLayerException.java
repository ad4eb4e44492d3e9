// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network.execution;

public class NetworkLayerException extends Exception {
    public NetworkLayerException(com.smaato.sdk.core.network.h.a type, Exception cause) {}
}
