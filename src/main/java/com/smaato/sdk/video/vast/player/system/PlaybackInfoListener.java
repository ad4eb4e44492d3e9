/*
 * Logs MediaPlayer info callbacks with their what and extra codes, without posting any state
 * machine event.
 */
package com.smaato.sdk.video.vast.player.system;

import android.media.MediaPlayer;

import com.smaato.sdk.core.log.LogCategory;

public final class PlaybackInfoListener implements MediaPlayer.OnInfoListener {

    public final StateMachinePlayer player;

    public PlaybackInfoListener(StateMachinePlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        player.logger.info(LogCategory.VAST, "MediaPlayer Info: [what: %d, extra: %d]; " +
                "For more details check android.media.MediaPlayer info codes", what, extra);
        // False reports the info as not handled, and nothing about the player changes.
        return false;
    }
}
