/*
 * Forwards a close command to the close listener in the shared MraidCallbacks, ignoring the
 * parameters and the interstitial flag.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Unit;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Map;

public final class CloseHandler implements CommandHandler {

    @NonNull
    public final MraidCallbacks callbacks;

    public CloseHandler(@NonNull MraidCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void handle(@NonNull Map<String, String> params, boolean isInterstitial) {
        // The listener is read when the command arrives, so one assigned after registration still
        // receives it; when it is null the command is dropped without any error report.
        Consumer<Unit> closeListener = callbacks.closeListener;
        if (closeListener != null) {
            closeListener.accept(Unit.INSTANCE);
        }
    }
}
