// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.network;
public class NetworkClient {
    public Task createLoadTask(Object url, Object info, Object callback) { return null; }
    public static class Task { public void start() {} }
}
