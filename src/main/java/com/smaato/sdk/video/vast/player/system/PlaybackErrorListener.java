/*
 * Turns a MediaPlayer error callback into an ON_ERROR event for the player's state machine. It
 * logs the raw what and extra codes and carries them in a Bundle payload.
 */
package com.smaato.sdk.video.vast.player.system;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.core.util.Payload;
import com.smaato.sdk.video.vast.player.PlayerEvent;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    public final StateMachinePlayer player;

    public PlaybackErrorListener(StateMachinePlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, final int extra) {
        player.logger.error(LogCategory.VAST,
                "MediaPlayer Error: [what: %d, extra: %d]; " +
                        "For more details check android.media.MediaPlayer error codes",
                what, extra);
        final Bundle bundle = new Bundle();
        // The keys "what" and "extra" must match the ones PlayerStateChangeListener reads when it
        // chooses the exception type.
        bundle.putInt("what", what);
        bundle.putInt("extra", extra);

        player.stateMachine.postEvent(PlayerEvent.ON_ERROR, new Payload(bundle));
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
