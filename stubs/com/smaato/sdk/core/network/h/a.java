// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network.h;

public enum a {
    GENERIC, CANCELLED, IO_ERROR, NO_NETWORK_CONNECTION, TIMEOUT, IO_TOO_MANY_REDIRECTS;
}
