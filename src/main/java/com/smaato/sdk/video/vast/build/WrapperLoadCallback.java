/*
 * Adapts the network task callback for a wrapper's tag URI into ParseResult deliveries to a
 * WrapperChainStep. A success passes the loaded data through as a parsed VAST tree. A failure is
 * logged at info level and turned into a failed ParseResult carrying a wrapper exception, so the
 * step can map it to codes.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.core.NetworkTask;
import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkError.NetworkErrorType;
import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.exceptions.wrapper.WrapperException;
import com.smaato.sdk.video.vast.exceptions.wrapper.WrapperNetworkException;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.VastWrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;

public final class WrapperLoadCallback implements NetworkTask.NetworkCallback {

    public final WrapperDependencies dependencies;
    public final ResultConsumer<ParseResult<VastTree>> callback;
    public final VastWrapper wrapper;
    public final Logger logger;

    public WrapperLoadCallback(WrapperDependencies dependencies, WrapperChainStep callback, VastWrapper wrapper, Logger logger) {
        this.dependencies = dependencies;
        this.callback = callback;
        this.wrapper = wrapper;
        this.logger = logger;
    }

    @Override
    public void onFailure(NetworkTask task, Object error) {
        // The error object must be a NetworkErrorType; any other object raises ClassCastException
        // here.
        final NetworkErrorType errorType = (NetworkErrorType) error;
        final String msg = String.format("Failed to load Vast url: %s due to error: %s", this.wrapper.vastAdTagUri, errorType);
        this.logger.info(LogCategory.VAST, msg);
        Exception wrapperException;
        // these error types are reported as network failures
        switch (errorType) {
            case IO_ERROR:
            case NO_NETWORK_CONNECTION:
            case GENERIC:
            case IO_TOO_MANY_REDIRECTS:
                wrapperException = new WrapperNetworkException(msg);
                break;
            default:
                // Every other error type becomes a plain WrapperException rather than a
                // WrapperNetworkException.
                wrapperException = new WrapperException(msg);
                break;
        }
        // The failure is tagged with the name Wrapper and handed to the step, which converts its
        // errors into codes.
        this.callback.accept(
                ParseResult.failure(
                        "Wrapper",
                        wrapperException
                )
        );
    }

    @Override
    public void onSuccess(NetworkTask task, Object data) {
        // The network client must deliver an already parsed ParseResult; because of generic
        // erasure, the cast checks only that the object is a ParseResult, not the type of tree
        // inside it.
        this.callback.accept((ParseResult<VastTree>) data);
    }
}
