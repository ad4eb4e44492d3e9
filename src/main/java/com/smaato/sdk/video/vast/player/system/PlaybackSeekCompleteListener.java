/*
 * Relays MediaPlayer's seek-complete callback to the player by performing the SEEK_TO action,
 * rather than posting a state machine event as the other playback listeners do.
 */
package com.smaato.sdk.video.vast.player.system;

import android.media.MediaPlayer;

import com.smaato.sdk.video.vast.player.PlayerAction;

public final class PlaybackSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    public final StateMachinePlayer player;

    public PlaybackSeekCompleteListener(StateMachinePlayer player) {
        this.player = player;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        player.performAction(PlayerAction.SEEK_TO);
    }
}
