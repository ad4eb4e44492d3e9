/*
 * Handles the expand command. An interstitial ad hands its "url" parameter to the expand listener;
 * any other ad has the command rejected through the error listener. Both listeners live in the
 * shared MraidCallbacks, are read on each call and are skipped when null.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Map;

public final class ExpandHandler implements CommandHandler {

    @NonNull
    public final MraidCallbacks callbacks;

    public ExpandHandler(@NonNull MraidCallbacks callbacks) {
        this.callbacks = callbacks;
    }


    @Override
    public final void handle(@NonNull Map<String, String> params, boolean isInterstitial) {
        String url = params.get("url");
        if (!isInterstitial) {
            BiConsumer<String, String> errorListener = callbacks.errorListener;
            if (errorListener != null) {
                // The url is appended even when absent, so a missing key gives the message
                // "Command is not allowed: null".
                errorListener.accept("expand", "Command is not allowed: " + url);
            }
        } else {
            Consumer<String> expandListener = callbacks.expandListener;
            if (expandListener != null) {
                expandListener.accept(url);
            }
        }
    }

}
