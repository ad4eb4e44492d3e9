/*
 * Converts a resource-loading failure into the exception used to report ad load failures. It
 * chooses an AdLoadError from the failure's error type and passes the original exception along
 * with it.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.resourceloader.ResourceLoader;
import com.smaato.sdk.core.resourceloader.ResourceLoaderException;

public final class ErrorMapper {

    public static AdPresenterBuilderException toAdPresenterBuilderException(ResourceLoaderException exception) {
        AdLoader.AdLoadError adLoadError;
        // Selection follows the ErrorType constant's declaration position: position 0 gives
        // CANCELLED, and positions 1 and 7 both give TRANSPORT_GENERIC. Any position above 8
        // throws IllegalArgumentException. For example, the fifth constant, at position 4, becomes
        // TRANSPORT_IO_ERROR. A null errorType throws NullPointerException.
        switch (exception.errorType.ordinal()) {
            case 0:
                adLoadError = AdLoader.AdLoadError.CANCELLED;
                break;
            case 1:
                adLoadError = AdLoader.AdLoadError.TRANSPORT_GENERIC;
                break;
            case 2:
                adLoadError = AdLoader.AdLoadError.RESOURCE_EXPIRED;
                break;
            case 3:
                adLoadError = AdLoader.AdLoadError.GENERIC;
                break;
            case 4:
                adLoadError = AdLoader.AdLoadError.TRANSPORT_IO_ERROR;
                break;
            case 5:
                adLoadError = AdLoader.AdLoadError.TRANSPORT_NO_NETWORK_CONNECTION;
                break;
            case 6:
                adLoadError = AdLoader.AdLoadError.TRANSPORT_TIMEOUT;
                break;
            case 7:
                adLoadError = AdLoader.AdLoadError.TRANSPORT_GENERIC;
                break;
            case 8:
                adLoadError = AdLoader.AdLoadError.TRANSPORT_IO_TOO_MANY_REDIRECTS;
                break;
            default:
                throw new IllegalArgumentException(String.format("Unexpected %s: %s", ResourceLoader.ErrorType.class.getSimpleName(), exception));
        }
        return new AdPresenterBuilderException(adLoadError, exception);
    }
}
