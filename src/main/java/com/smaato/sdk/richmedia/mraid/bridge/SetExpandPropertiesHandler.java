/*
 * Builds ExpandProperties from the parameters of a setExpandProperties command and stores them on
 * the MraidBridge that registered this handler. When the builder throws MraidException, the
 * bridge's logger records the failure. The optional command error listener is then given the
 * command name and the exception message.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.richmedia.mraid.dataprovider.ExpandProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;

import java.util.Map;

public final class SetExpandPropertiesHandler implements CommandHandler {

    @NonNull
    public final MraidBridge mraidBridge;

    public SetExpandPropertiesHandler(@NonNull MraidBridge mraidBridge) {
        this.mraidBridge = mraidBridge;
    }

    @Override
    public final void handle(@NonNull Map<String, String> params, boolean isInterstitial) {
        try {
            // The field is assigned only if build succeeds, so a failed command keeps the earlier
            // properties, or null if none were ever set.
            mraidBridge.expandProperties = new ExpandProperties.Builder(params).build();
        } catch (MraidException e) {
            mraidBridge.logger.error(LogCategory.MRAID,
                    "Failed to handle a command: setExpandProperties, reason: " + e.getMessage());
            // The listener is read from the bridge at the moment of failure, so one set after
            // registration still gets the report.
            CommandErrorListener commandErrorListener = mraidBridge.commandErrorListener;
            if (commandErrorListener != null) {
                commandErrorListener.onCommandFailed("setExpandProperties", e.getMessage());
            }
        }
    }
}
