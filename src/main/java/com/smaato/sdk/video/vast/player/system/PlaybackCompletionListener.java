/*
 * Forwards MediaPlayer's playback-complete callback into the player's state machine. It posts
 * ON_COMPLETE when the player reports that transition as possible and ON_ERROR otherwise.
 */
package com.smaato.sdk.video.vast.player.system;

import android.media.MediaPlayer;

import com.smaato.sdk.video.vast.player.PlayerEvent;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final StateMachinePlayer player;

    public PlaybackCompletionListener(StateMachinePlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (player.canTransition(PlayerEvent.ON_COMPLETE)) {
            player.stateMachine.postEvent(PlayerEvent.ON_COMPLETE, null);
        } else {
            // If this leads to the ERROR state, PlayerStateChangeListener maps the null payload to
            // UnknownPlayerException.
            player.stateMachine.postEvent(PlayerEvent.ON_ERROR, null);
        }
    }
}
