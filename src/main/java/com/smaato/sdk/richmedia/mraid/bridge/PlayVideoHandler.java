/*
 * Handles the playVideo command by reading the "uri" parameter. For an interstitial ad it passes
 * the uri to the play video listener; for any other ad it reports the command as not allowed. Both
 * listeners come from the shared MraidCallbacks and are skipped when null.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Map;

public final class PlayVideoHandler implements CommandHandler {

    @NonNull
    public final MraidCallbacks callbacks;

    public PlayVideoHandler(@NonNull MraidCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void handle(@NonNull Map<String, String> params, boolean isInterstitial) {
        // The key here is "uri", unlike the "url" key read by the open and expand handlers.
        String uri = params.get("uri");
        if (!isInterstitial) {
            BiConsumer<String, String> errorListener = callbacks.errorListener;
            if (errorListener != null) {
                // A missing uri appears as "null" at the end of the message.
                errorListener.accept("playVideo", "Command is not allowed: " + uri);
            }
        } else {
            Consumer<String> playVideoListener = callbacks.playVideoListener;
            if (playVideoListener != null) {
                playVideoListener.accept(params.get("uri"));
            }
        }
    }
}
