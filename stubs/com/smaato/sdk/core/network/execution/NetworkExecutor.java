// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.log.Logger;

public class NetworkExecutor {
    public Logger logger;
    public HttpsOnlyPolicy redirectPolicy;
    public TaskStepResult handleFailure(java.net.HttpURLConnection connection, java.io.IOException e) { return null; }
    public TaskStepResult followUrl(String url, Object headers, Object request, Object context, int responseCode, ResultFactory factory) { return null; }
    public TaskStepResult executeRequest(Object url, Object headers, Object request, Object context) { return null; }
}
