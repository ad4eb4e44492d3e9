/*
 * Turns the allowOrientationChange and forceOrientation parameters of a setOrientationProperties
 * command into an OrientationProperties value. It publishes that value through the MraidBridge
 * orientation notifier. A missing value falls back to allowing orientation change, and a missing
 * or unrecognised orientation falls back to UNKNOWN. The interstitial flag is not used.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.StringUtils;
import com.smaato.sdk.richmedia.mraid.dataprovider.OrientationProperties;
import com.smaato.sdk.richmedia.util.Orientation;

import java.util.Map;

public final class SetOrientationPropertiesHandler implements CommandHandler {

    @NonNull
    public final MraidBridge mraidBridge;

    public SetOrientationPropertiesHandler(@NonNull MraidBridge mraidBridge) {
        this.mraidBridge = mraidBridge;
    }

    @Override
    public final void handle(@NonNull Map<String, String> params, boolean isInterstitial) {
        // Boolean.valueOf accepts only "true" in any letter case, so non-empty text such as "yes"
        // or "1" gives false and disallows change.
        String allowOrientationChangeValue = params.get("allowOrientationChange");
        // orientation change is allowed unless explicitly specified otherwise
        boolean allowOrientationChange = !StringUtils.isEmpty(allowOrientationChangeValue)
                ? Boolean.valueOf(allowOrientationChangeValue).booleanValue()
                : true;
        String forceOrientationValue = params.get("forceOrientation");
        Orientation forceOrientation;
        if (!StringUtils.isEmpty(forceOrientationValue)) {
            // Matching is exact and case-sensitive, so "Portrait" or "none" give UNKNOWN, the same
            // as an absent value.
            if (forceOrientationValue.equals("portrait")) {
                forceOrientation = Orientation.PORTRAIT;
            } else if (forceOrientationValue.equals("landscape")) {
                forceOrientation = Orientation.LANDSCAPE;
            } else {
                forceOrientation = Orientation.UNKNOWN;
            }
        } else {
            forceOrientation = Orientation.UNKNOWN;
        }
        OrientationProperties orientationProperties =
                new OrientationProperties(allowOrientationChange, forceOrientation);
        // A new value is passed to setValue on every command, so a command with neither parameter
        // sets allow-change and UNKNOWN.
        mraidBridge.orientationNotifier.setValue(orientationProperties);
    }
}
