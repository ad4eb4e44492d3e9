/*
 * Runs one of four actions on the value it is given, picked by the action code fixed at
 * construction. Code 0 cancels a Future, 1 works on the ad session held by its value, 2 toggles a
 * video player's volume, and any other code fires a VastElementView listener. The value must be of
 * the type its code expects, or the cast throws ClassCastException.
 */
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayerController;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.concurrent.Future;

public final class ActionConsumer implements com.smaato.sdk.core.util.fi.Consumer {

    public final int action;

    public ActionConsumer(int action) {
        this.action = action;
    }

    @Override
    public void accept(Object value) {
        switch (this.action) {
            case 0:
                final boolean mayInterruptIfRunning = true;
                ((Future) value).cancel(mayInterruptIfRunning);
                break;
            case 1: {
                final com.iab.omid.library.smaato.adsession.i adSession = ((com.iab.omid.library.smaato.adsession.video.e) value).adSession;
                androidx.core.content.g.f(adSession);
                adSession.statePublisher.b("resume");
                break;
            }
            case 2: {
                final VideoPlayer videoPlayer = ((VideoPlayerController) value).videoPlayer;
                // A volume of exactly 0 becomes 1 and any other volume becomes 0, so repeated
                // calls toggle mute.
                videoPlayer.setVolume(videoPlayer.getVolume() == 0.0F ? 1.0F : 0.0F);
                break;
            }
            default:
                ((VastElementView.Listener) value).onAction();
                break;
        }
    }
}
