/*
 * Handles the open command. An interstitial ad passes its "url" parameter to the open listener,
 * while any other ad gets an error naming the command and the url. Both listeners come from the
 * shared MraidCallbacks and are skipped when null.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Map;

public final class OpenHandler implements CommandHandler {

    @NonNull
    public final MraidCallbacks callbacks;

    public OpenHandler(@NonNull MraidCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void handle(@NonNull Map<String, String> params, boolean isInterstitial) {
        String url = params.get("url");
        // The interstitial flag is the only check made; the url itself is not validated, so a
        // missing url reaches the open listener as null.
        if (!isInterstitial) {
            BiConsumer<String, String> errorListener = callbacks.errorListener;
            if (errorListener != null) {
                errorListener.accept("open", "Command is not allowed: " + url);
            }
        } else {
            Consumer<String> openListener = callbacks.openListener;
            if (openListener != null) {
                openListener.accept(url);
            }
        }
    }
}
