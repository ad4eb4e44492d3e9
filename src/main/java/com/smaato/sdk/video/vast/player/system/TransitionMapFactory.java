package com.smaato.sdk.video.vast.player.system;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DependencyResolver;
import com.smaato.sdk.video.utils.TransitionTable;
import com.smaato.sdk.video.vast.player.PlayerEvent;
import com.smaato.sdk.video.vast.player.PlayerState;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

// Contract responsible for the operations that can occur from certain states. For example, a PREPARE_ASYNC
// can only occur from (comes from) INITIALIZED or STOPPED states, or in terms of reversed arcs, a PREPARE_ASYNC
// requires INITIALIZED or STOPPED states. Also, a RELEASE event can be emitted from any state.
public final class TransitionMapFactory implements ClassFactory {

    /**
     * Maps each event to the states it may be fired from; these lists must match the source states
     * of the transitions in MediaPlayerFactory, or the two would disagree about which events a
     * state allows.
     */
    @Override
    public final Object get(DependencyResolver dependencyResolver) {
        final TransitionTable.Builder<PlayerEvent, PlayerState> builder = new TransitionTable.Builder<>();
        builder.put(PlayerEvent.SET_DATA_SOURCE, Collections.singletonList(PlayerState.IDLE));
        builder.put(PlayerEvent.PREPARE_ASYNC, Arrays.asList(PlayerState.INITIALIZED, PlayerState.STOPPED));
        builder.put(PlayerEvent.ON_PREPARED, Collections.singletonList(PlayerState.PREPARING));
        builder.put(PlayerEvent.PAUSE, Arrays.asList(PlayerState.STARTED, PlayerState.RESUMED));
        builder.put(PlayerEvent.START, Arrays.asList(PlayerState.PREPARED, PlayerState.PAUSED));
        builder.put(PlayerEvent.STOP, Arrays.asList(PlayerState.PREPARED, PlayerState.STARTED, PlayerState.RESUMED, PlayerState.PAUSED, PlayerState.PLAYBACK_COMPLETED));
        builder.put(PlayerEvent.ON_COMPLETE, Arrays.asList(PlayerState.STARTED, PlayerState.RESUMED));
        builder.put(PlayerEvent.RELEASE, Arrays.asList(PlayerState.IDLE, PlayerState.INITIALIZED, PlayerState.PREPARING, PlayerState.PREPARED, PlayerState.STARTED, PlayerState.RESUMED, PlayerState.PAUSED, PlayerState.STOPPED, PlayerState.PLAYBACK_COMPLETED, PlayerState.ERROR));
        // IDLE is left out because no RESET transition starts there; END appears in neither RESET
        // nor RELEASE because nothing leaves it.
        builder.put(PlayerEvent.RESET, Arrays.asList(PlayerState.INITIALIZED, PlayerState.PREPARING, PlayerState.PREPARED, PlayerState.STARTED, PlayerState.RESUMED, PlayerState.PAUSED, PlayerState.STOPPED, PlayerState.PLAYBACK_COMPLETED, PlayerState.ERROR));
        final HashMap transitions = builder.transitions;
        // Refuses to build a TransitionTable with no entries.
        if (transitions.isEmpty()) {
            throw new IllegalStateException("At least one valid event for states should be added.");
        }
        return new TransitionTable<>(transitions);
    }
}
