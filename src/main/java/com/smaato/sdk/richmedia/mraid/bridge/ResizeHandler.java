/*
 * Handles the resize command, which carries no parameter the handler uses. Interstitial ads
 * trigger the resize listener with Unit, and other ads get a not-allowed error. Both listeners
 * come from the shared MraidCallbacks, are read on each call and are skipped when null.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Unit;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Map;

public final class ResizeHandler implements CommandHandler {

    @NonNull
    public final MraidCallbacks callbacks;

    public ResizeHandler(@NonNull MraidCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void handle(@NonNull Map<String, String> params, boolean isInterstitial) {
        if (!isInterstitial) {
            BiConsumer<String, String> errorListener = callbacks.errorListener;
            if (errorListener != null) {
                // The message carries no parameter, because nothing is read from the map.
                errorListener.accept("resize", "Command is not allowed");
            }
        } else {
            Consumer<Unit> resizeListener = callbacks.resizeListener;
            if (resizeListener != null) {
                resizeListener.accept(Unit.INSTANCE);
            }
        }
    }
}
