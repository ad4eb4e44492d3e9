// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class NetworkClient {
    public NetworkClient(Object p0, Object p1) {}
}
