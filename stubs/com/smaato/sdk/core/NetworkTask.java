// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core;

public class NetworkTask {
    public interface NetworkCallback {
        void onFailure(NetworkTask task, Object error);
        void onSuccess(NetworkTask task, Object data);
    }
}
