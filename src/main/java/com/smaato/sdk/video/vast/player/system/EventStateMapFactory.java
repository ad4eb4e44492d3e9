/*
 * Builds the table that pairs each of six player actions with a list of player states, using a
 * fresh builder on every call to create. Once all six lists are added, the builder's transitions
 * map is read directly, checked for emptiness and wrapped in a new TransitionTable. No list names
 * PREPARING, END or ERROR.
 */
package com.smaato.sdk.video.vast.player.system;

import java.util.Arrays;
import java.util.HashMap;

import com.smaato.sdk.core.di.Factory;
import com.smaato.sdk.core.di.Resolver;
import com.smaato.sdk.video.utils.TransitionTable;
import com.smaato.sdk.video.vast.player.PlayerAction;
import com.smaato.sdk.video.vast.player.PlayerState;

public final class EventStateMapFactory implements Factory <TransitionTable<PlayerAction, PlayerState>> {
    @Override
    public TransitionTable<PlayerAction, PlayerState> create(Resolver resolver) {
        final TransitionTable.Builder<PlayerAction, PlayerState> builder = new TransitionTable.Builder<PlayerAction, PlayerState>();

        // SET_SURFACE lists every state in this set except IDLE, whereas GET_CURRENT_POSITION
        // below also includes IDLE.
        builder.add(PlayerAction.SET_SURFACE, Arrays.asList(
                PlayerState.INITIALIZED,
                PlayerState.PREPARED,
                PlayerState.STARTED,
                PlayerState.RESUMED,
                PlayerState.PAUSED,
                PlayerState.STOPPED,
                PlayerState.PLAYBACK_COMPLETED
        ));

        builder.add(PlayerAction.GET_CURRENT_POSITION, Arrays.asList(
                PlayerState.IDLE,
                PlayerState.INITIALIZED,
                PlayerState.PREPARED,
                PlayerState.STARTED,
                PlayerState.RESUMED,
                PlayerState.PAUSED,
                PlayerState.STOPPED,
                PlayerState.PLAYBACK_COMPLETED
        ));

        // GET_DURATION drops both IDLE and INITIALIZED, so its list begins at PREPARED.
        builder.add(PlayerAction.GET_DURATION, Arrays.asList(
                PlayerState.PREPARED,
                PlayerState.STARTED,
                PlayerState.RESUMED,
                PlayerState.PAUSED,
                PlayerState.STOPPED,
                PlayerState.PLAYBACK_COMPLETED
        ));

        builder.add(PlayerAction.IS_PLAYING, Arrays.asList(
                PlayerState.IDLE,
                PlayerState.INITIALIZED,
                PlayerState.PREPARED,
                PlayerState.STARTED,
                PlayerState.RESUMED,
                PlayerState.PAUSED,
                PlayerState.STOPPED,
                PlayerState.PLAYBACK_COMPLETED
        ));

        // SEEK_TO has the shortest list: besides IDLE and INITIALIZED it also omits STOPPED, while
        // keeping PLAYBACK_COMPLETED.
        builder.add(PlayerAction.SEEK_TO, Arrays.asList(
                PlayerState.PREPARED,
                PlayerState.STARTED,
                PlayerState.RESUMED,
                PlayerState.PAUSED,
                PlayerState.PLAYBACK_COMPLETED
        ));

        builder.add(PlayerAction.SET_VOLUME, Arrays.asList(
                PlayerState.IDLE,
                PlayerState.INITIALIZED,
                PlayerState.PREPARED,
                PlayerState.STARTED,
                PlayerState.RESUMED,
                PlayerState.PAUSED,
                PlayerState.STOPPED,
                PlayerState.PLAYBACK_COMPLETED
        ));

        // The raw map is taken straight from the builder's field rather than through a build step,
        // and the emptiness check below is the only validation this method applies before wrapping
        // it.
        final HashMap transitions = builder.transitions;
        if (transitions.isEmpty()) {
            throw new IllegalStateException("At least one valid event for states should be added.");
        }
        // Each call returns a new table instance around that builder's map.
        return new TransitionTable<>(transitions);
    }
}
