// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core;

public interface Task {
    interface Listener {
        void onSuccess(Task task, Object result);
        void onFailure(Task task, Object error);
    }
}
