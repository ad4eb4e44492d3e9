/*
 * Holds the MRAID property state that commands set through the bridge: orientation properties
 * behind a change notifier, and the latest resize and expand properties. The constructor registers
 * handlers for setOrientationProperties, setResizeProperties and setExpandProperties. Each handler
 * keeps a reference to this object and writes its results back into these public fields. Failures
 * to build resize or expand properties are logged and also reported to the optional command error
 * listener.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.ExpandProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.OrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.ResizeProperties;
import com.smaato.sdk.richmedia.util.Orientation;

public final class MraidBridge {

    @NonNull
    public final Logger logger;
    @NonNull
    public final JsBridge bridge;
    /**
     * Starts with orientation change allowed and UNKNOWN forced orientation until a
     * setOrientationProperties command sets a new value.
     */
    @NonNull
    public final ChangeNotifier<OrientationProperties> orientationNotifier;
    /**
     * Null until a setResizeProperties command builds valid properties; a failed build leaves the
     * previous value in place.
     */
    @Nullable
    public ResizeProperties resizeProperties;
    @Nullable
    public ExpandProperties expandProperties;
    /**
     * Optional; when null, property build failures are only logged.
     */
    @Nullable
    public CommandErrorListener commandErrorListener;

    public MraidBridge(@NonNull Logger logger, @NonNull JsBridge bridge) {
        this.logger = requireNonNull(logger);
        this.bridge = bridge;
        final OrientationProperties orientationProperties =
                new OrientationProperties(true, Orientation.UNKNOWN);
        this.orientationNotifier = new ChangeNotifier<>(orientationProperties);

        final SetOrientationPropertiesHandler setOrientationPropertiesHandler = new SetOrientationPropertiesHandler(this);
        final SetResizePropertiesHandler setResizePropertiesHandler = new SetResizePropertiesHandler(this);
        final SetExpandPropertiesHandler setExpandPropertiesHandler = new SetExpandPropertiesHandler(this);

        // The notifier is created above before its handler is registered, because the handlers
        // write to this object's fields when commands arrive.
        bridge.registerCommandHandler("setOrientationProperties", setOrientationPropertiesHandler);
        bridge.registerCommandHandler("setResizeProperties", setResizePropertiesHandler);
        bridge.registerCommandHandler("setExpandProperties", setExpandPropertiesHandler);
    }
}
