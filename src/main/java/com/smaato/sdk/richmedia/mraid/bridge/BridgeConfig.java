/*
 * Holds a logger and a JsBridge as a final pair. The logger is checked for null at construction,
 * and the bridge is stored as given.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;

public final class BridgeConfig {

    @NonNull
    public final Logger logger;
    @NonNull
    public final JsBridge bridge;

    public BridgeConfig(@NonNull Logger logger, @NonNull JsBridge bridge) {
        this.logger = requireNonNull(logger);
        this.bridge = bridge;
    }
}
