// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class NetworkResponse {
    public NetworkResponse(int code, String url, java.util.Map<String, java.util.List<String>> headers, byte[] body) {}
}
