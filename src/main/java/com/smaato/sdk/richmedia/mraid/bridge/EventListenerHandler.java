/*
 * Passes the "event" parameter of an addEventListener command to the event listener in the shared
 * MraidCallbacks, whatever the interstitial flag.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Map;

public final class EventListenerHandler implements CommandHandler {
    @NonNull
    public final MraidCallbacks callbacks;

    public EventListenerHandler(@NonNull MraidCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void handle(@NonNull Map<String, String> params, boolean isInterstitial) {
        Consumer<String> consumer = callbacks.eventListener;
        if (consumer != null) {
            // When the "event" key is absent, Map.get returns null and the listener receives null.
            consumer.accept(params.get("event"));
        }
    }
}
