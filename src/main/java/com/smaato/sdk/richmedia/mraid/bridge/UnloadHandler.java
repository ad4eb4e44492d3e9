/*
 * Handles the unload command in two steps, each run only when its listener is set in the shared
 * MraidCallbacks. It first invokes the unload listener with Unit, then reports "Command is not
 * supported" to the error listener.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Unit;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Map;

public final class UnloadHandler implements CommandHandler {

    @NonNull
    public final MraidCallbacks callbacks;

    public UnloadHandler(@NonNull MraidCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void handle(@NonNull Map<String, String> params, boolean isInterstitial) {
        // The parameters and the interstitial flag are not read, so both steps run for any ad.
        Consumer<Unit> unloadListener = callbacks.unloadListener;
        if (unloadListener != null) {
            unloadListener.accept(Unit.INSTANCE);
        }
        BiConsumer<String, String> errorListener = callbacks.errorListener;
        if (errorListener != null) {
            errorListener.accept("unload", "Command is not supported");
        }
    }
}
