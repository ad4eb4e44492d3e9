/*
 * Builds a Cancellable for an HTTP request and reports its outcome to the callback; the type
 * parameters appear nowhere in create's signature.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.Cancellable;
import com.smaato.sdk.core.network.NetworkCallback;
import com.smaato.sdk.core.network.NetworkHttpRequest;

public interface TaskCreator<Request, Result, Err> {
    Cancellable create(NetworkHttpRequest request, NetworkCallback callback);
}
