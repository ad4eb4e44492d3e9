// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.util.fi.Function;

public class NetworkActions extends NetworkExecutor {
    public Function<Object, TaskStepResult> errorMap(ThrowingFunction function) { return null; }
    public boolean isRedirect(java.net.HttpURLConnection connection) { return false; }
    public TaskStepResult execute(Object context, String url, Object extras, String method, int connectTimeout, int readTimeout, Object headers, Object body) { return null; }
}
