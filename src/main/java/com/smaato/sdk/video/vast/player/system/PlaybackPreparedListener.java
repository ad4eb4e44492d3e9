/*
 * Forwards MediaPlayer's prepared callback into the state machine. It posts ON_PREPARED when the
 * player says that transition is allowed and ON_ERROR otherwise, both with no payload.
 */
package com.smaato.sdk.video.vast.player.system;

import android.media.MediaPlayer;

import com.smaato.sdk.video.vast.player.PlayerEvent;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    public final StateMachinePlayer player;

    public PlaybackPreparedListener(StateMachinePlayer player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (this.player.canTransition(PlayerEvent.ON_PREPARED)) {
            this.player.stateMachine.postEvent(PlayerEvent.ON_PREPARED, null);
        } else {
            // With no payload, a resulting ERROR state yields UnknownPlayerException in
            // PlayerStateChangeListener.
            this.player.stateMachine.postEvent(PlayerEvent.ON_ERROR, null);
        }
    }
}
