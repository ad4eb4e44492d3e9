/*
 * Groups the helper instance and the network client; VastWrapperResolver reads the client to start
 * wrapper loads.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.network.NetworkClient;

public final class WrapperDependencies {

    public final VastBuildHelper helper;
    public final NetworkClient network;

    public WrapperDependencies(VastBuildHelper helper, NetworkClient network) {
        this.helper = helper;
        this.network = network;
    }
}
