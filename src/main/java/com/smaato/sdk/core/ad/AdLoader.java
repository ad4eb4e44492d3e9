/*
 * Declares the contract for loading an ad: loadAd takes an ApiContext and reports through the
 * listener with either a presenter or a failure exception, while AdLoadError lists the kinds of
 * failure.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.framework.ApiContext;

public interface AdLoader {

    void loadAd(ApiContext apiContext, AdLoaderListener adLoaderListener);

    interface AdLoaderListener {
        void onAdLoadFailed(AdLoader adLoader, AdPresenterBuilderException adPresenterBuilderException);

        void onAdLoaded(AdLoader adLoader, AdPresenter adPresenter);
    }

    public enum AdLoadError {
        INVALID_RESPONSE,
        GENERIC,
        RESOURCE_EXPIRED,
        TRANSPORT_NO_NETWORK_CONNECTION,
        TRANSPORT_TIMEOUT,
        TRANSPORT_IO_ERROR,
        TRANSPORT_GENERIC,
        TRANSPORT_IO_TOO_MANY_REDIRECTS,
        CANCELLED;
    }
}
