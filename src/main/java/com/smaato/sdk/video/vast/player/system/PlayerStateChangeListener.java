/*
 * Reacts to each state machine transition according to the target state only, ignoring the source
 * state. It drives preparation by calling prepare when INITIALIZED is reached. It settles a
 * pending preparation callback at most once, with success at PREPARED or failure at ERROR,
 * clearing player.preparationListener before delivering. Playback states start or stop the
 * progress tracker and forward to the playback callback, each step guarded by null checks. On
 * ERROR, the MediaPlayer codes in the payload are mapped to a PlayerException subtype.
 */
package com.smaato.sdk.video.vast.player.system;

import android.media.MediaPlayer;

import com.smaato.sdk.core.log.LogCategory;
import com.smaato.sdk.core.util.Payload;
import com.smaato.sdk.core.util.Result;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.player.PlayerEventListener;
import com.smaato.sdk.video.vast.player.PlayerPreparationCallback;
import com.smaato.sdk.video.vast.player.PlayerState;
import com.smaato.sdk.video.vast.player.exception.IoPlayerException;
import com.smaato.sdk.video.vast.player.exception.MalformedPlayerException;
import com.smaato.sdk.video.vast.player.exception.PlayerException;
import com.smaato.sdk.video.vast.player.exception.TimeoutPlayerException;
import com.smaato.sdk.video.vast.player.exception.UnknownPlayerException;
import com.smaato.sdk.video.vast.player.exception.UnsupportedPlayerException;

public final class PlayerStateChangeListener implements StateMachine.Listener {

    public final StateMachinePlayer player;

    public PlayerStateChangeListener(StateMachinePlayer player) {
        this.player = player;
    }

    @Override
    public final void onStateChanged(Enum from, final Enum to, final Payload data) {
        // The cast assumes the machine only holds PlayerState values; any other enum fails here
        // with ClassCastException.
        final PlayerState state = (PlayerState) to;
        switch (state) {
            case INITIALIZED:
                // prepare is only called while a preparation callback is pending, so reaching
                // INITIALIZED without one does nothing.
                if (player.preparationListener != null) {
                    final PlayerPreparationCallback callback = player.preparationListener;
                    callback.logger.debug(LogCategory.VAST, "VAST VideoPlayer initialised. Preparing...");
                    player.prepare();
                }
                break;
            // IDLE and STOPPED only halt progress tracking and send no playback callback.
            case IDLE:
                if (player.playbackListener != null) {
                    player.playbackListener.progressTracker.stop();
                }
                break;
            // PREPARING and END share one empty branch; they must stay listed here so they don't
            // reach the throwing default.
            case PREPARING:
            case END:
                break;
            case PREPARED:
                if (player.preparationListener != null) {
                    final PlayerPreparationCallback callback = player.preparationListener;
                    callback.logger.debug(LogCategory.VAST,
                            "VAST VideoPlayer prepared with DataSource: %s", callback.dataSource);
                    // The callback is cleared before accept, so a later PREPARED or ERROR
                    // transition finds no callback and cannot deliver a second result.
                    player.preparationListener = null;
                    callback.resultConsumer.accept(Result.success(player));
                }
                break;
            case STOPPED:
                if (player.playbackListener != null) {
                    player.playbackListener.progressTracker.stop();
                }
                break;
            // Tracking starts before onStarted, which receives the player; RESUMED below follows
            // the same order, but onResumed takes no argument.
            case STARTED:
                if (player.playbackListener != null) {
                    final PlayerEventListener listener = player.playbackListener;
                    listener.progressTracker.start();
                    if (listener.callback != null) {
                        listener.callback.onStarted(player);
                    }
                }
                break;
            case RESUMED:
                if (player.playbackListener != null) {
                    final PlayerEventListener listener = player.playbackListener;
                    listener.progressTracker.start();
                    if (listener.callback != null) {
                        listener.callback.onResumed();
                    }
                }
                break;
            // Pausing and completion notify the callback first and stop tracking afterwards, the
            // reverse of the start order.
            case PAUSED:
                if (player.playbackListener != null) {
                    final PlayerEventListener listener = player.playbackListener;
                    if (listener.callback != null) {
                        listener.callback.onPaused();
                    }
                    listener.progressTracker.stop();
                }
                break;
            case PLAYBACK_COMPLETED:
                if (player.playbackListener != null) {
                    final PlayerEventListener listener = player.playbackListener;
                    if (listener.callback != null) {
                        listener.callback.onCompleted();
                    }
                    listener.progressTracker.stop();
                }
                break;
            case ERROR: {
                // MediaPlayer error codes arrive in the payload bundle; -1 means absent
                final Integer what;
                int whatCode;
                if (data != null && (whatCode = data.bundle.getInt("what", -1)) != -1) {
                    what = whatCode;
                } else {
                    what = null;
                }
                final Integer extra;
                int extraCode;
                if (data != null && (extraCode = data.bundle.getInt("extra", -1)) != -1) {
                    extra = extraCode;
                } else {
                    extra = null;
                }
                final PlayerException exception;

                // extra is only inspected when what equals MEDIA_ERROR_UNKNOWN. A missing what, or
                // any other code such as 100 (MEDIA_ERROR_SERVER_DIED), gives
                // UnknownPlayerException whatever extra holds.
                if (what == null) {
                    exception = new UnknownPlayerException();
                } else {
                    switch (what) {
                        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                            if (extra == null) {
                                exception = new UnknownPlayerException();
                            } else {
                                // Traced: PlaybackErrorListener stores what 1
                                // (MEDIA_ERROR_UNKNOWN) and extra -1004 (MEDIA_ERROR_IO). Both
                                // read back as non-null, and this switch picks IoPlayerException.
                                switch (extra) {
                                    case MediaPlayer.MEDIA_ERROR_IO:
                                        exception = new IoPlayerException();
                                        break;
                                    case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                                        exception = new UnsupportedPlayerException();
                                        break;
                                    case MediaPlayer.MEDIA_ERROR_MALFORMED:
                                        exception = new MalformedPlayerException();
                                        break;
                                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                                        exception = new TimeoutPlayerException();
                                        break;
                                    default:
                                        exception = new UnknownPlayerException();
                                        break;
                                }
                            }
                            break;
                        default:
                            exception = new UnknownPlayerException();
                    }
                }

                // The playback callback is notified and tracking stopped before any pending
                // preparation fails, so both listeners can be told about the same error.
                if (player.playbackListener != null) {
                    final PlayerEventListener listener = player.playbackListener;
                    if (listener.callback != null) {
                        listener.callback.onError();
                    }
                    listener.progressTracker.stop();
                }

                if (player.preparationListener != null) {
                    final PlayerPreparationCallback callback = player.preparationListener;
                    callback.logger.error(LogCategory.VAST, String.format(
                            "Unable to prepare VAST VideoPlayer with DataSource: %s", callback.dataSource));
                    // The callback is cleared before failing, for the same reason as in PREPARED,
                    // so the consumer receives only one result.
                    player.preparationListener = null;
                    callback.resultConsumer.accept(Result.failure(exception));
                }

                break;
            }
            // Any PlayerState constant without its own case lands here, so a new state needs a
            // branch above or it will throw.
            default:
                throw new IllegalArgumentException(
                        String.format("Unexpected MediaPlayerState: %s", state));
        }
    }
}
