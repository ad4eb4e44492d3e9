/*
 * Collects the listeners that react to MRAID commands, and its constructor registers seven command
 * handlers on the given bridge. Each handler shares this object and reads the listener fields only
 * when a command arrives. Listeners can therefore be assigned or replaced after construction. A
 * listener left null makes its handler skip that callback.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Unit;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

public final class MraidCallbacks {

    public Consumer<String> eventListener;
    public Consumer<String> openListener;
    public Consumer<String> playVideoListener;
    public Consumer<String> expandListener;
    public Consumer<Unit> resizeListener;
    public Consumer<Unit> closeListener;
    public Consumer<Unit> unloadListener;
    /**
     * Receives a command name and a reason when expand, open, playVideo or resize arrives for a
     * non-interstitial ad, and after every unload command.
     */
    public BiConsumer<String, String> errorListener;

    /**
     * The handlers capture this instance before the constructor finishes, so later listener
     * assignments reach them through the same object.
     */
    public MraidCallbacks(@NonNull JsBridge bridge) {
        final EventListenerHandler addEventListenerHandler = new EventListenerHandler(this);
        final OpenHandler openHandler = new OpenHandler(this);
        final ExpandHandler expandHandler = new ExpandHandler(this);
        final PlayVideoHandler playVideoHandler = new PlayVideoHandler(this);
        final UnloadHandler unloadHandler = new UnloadHandler(this);
        final ResizeHandler resizeHandler = new ResizeHandler(this);
        final CloseHandler closeHandler = new CloseHandler(this);

        bridge.registerCommandHandler("addEventListener", addEventListenerHandler);
        bridge.registerCommandHandler("open", openHandler);
        bridge.registerCommandHandler("playVideo", playVideoHandler);
        bridge.registerCommandHandler("expand", expandHandler);
        bridge.registerCommandHandler("unload", unloadHandler);
        bridge.registerCommandHandler("resize", resizeHandler);
        bridge.registerCommandHandler("close", closeHandler);
    }

}
