/*
 * An ExecutorTask producing a NetworkResult; on start, its ResponseTaskFactory builds the runnable
 * that reads the response.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.network.NetworkResult;

import java.util.concurrent.ExecutorService;

public final class NetworkTask<Err> extends ExecutorTask<NetworkResult> {

    public NetworkTask(ExecutorService executor,
                ResponseTaskFactory factory) {
        super(executor, factory);
    }

}
