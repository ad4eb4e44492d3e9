// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class NetworkError {
    public enum NetworkErrorType {
        CANCELLED, IO_ERROR, NO_NETWORK_CONNECTION, TIMEOUT, GENERIC, IO_TOO_MANY_REDIRECTS;
    }
}
