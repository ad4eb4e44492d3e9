// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class NetworkRequest {
    public String getUrl() { return null; }
    public java.util.Map<String, java.util.List<String>> getHeaders() { return null; }
}
