/*
 * Builds a fresh media player for each request and wraps it in a state machine that tracks which
 * playback events are legal from which states. The factory holds a context, a state holder and two
 * transition tables, all given to its constructor. createPlayer reads the holder's state as the
 * machine's starting point, registers one source-to-target pair per addTransition call, builds the
 * machine, and hands the player, machine, tables and logger to a new StateMachinePlayer. The
 * holder's state is only read here, never changed.
 */
package com.smaato.sdk.video.vast.player.system;

import android.content.Context;
import android.media.MediaPlayer;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.utils.TransitionTable;
import com.smaato.sdk.video.vast.player.PlayerAction;
import com.smaato.sdk.video.vast.player.PlayerEvent;
import com.smaato.sdk.video.vast.player.PlayerFactory;
import com.smaato.sdk.video.vast.player.PlayerState;

import java.util.Arrays;

public final class MediaPlayerFactory implements PlayerFactory {

    public final Context context;
    public final PlayerStateHolder stateHolder;
    /**
     * Not consulted here; it is passed unchanged to every player this factory creates, as is the
     * event table below.
     */
    public final TransitionTable<PlayerAction, PlayerState> actionStates;
    public final TransitionTable<PlayerEvent, PlayerState> eventTransitions;

    public MediaPlayerFactory(Context context,
                              PlayerStateHolder stateHolder,
                              TransitionTable<PlayerAction, PlayerState> actionStates,
                              TransitionTable<PlayerEvent, PlayerState> eventTransitions) {
        this.context = context;
        this.stateHolder = stateHolder;
        this.actionStates = actionStates;
        this.eventTransitions = eventTransitions;
    }

    @Override
    public final StateMachinePlayer createPlayer(Logger logger) {

        // Each call creates its own MediaPlayer, so two calls yield two independent players with
        // separate state machines.
        final MediaPlayer mediaPlayer = new MediaPlayer();

        // Each transition lists the state an event leaves and the state it leads to
        final StateMachine.Builder<PlayerEvent, PlayerState> builder = new StateMachine.Builder<>();
        // The starting state is read from the holder on every call; a holder built with its
        // no-argument constructor gives IDLE.
        builder.setInitialState(stateHolder.state);
        builder.addTransition(PlayerEvent.SET_DATA_SOURCE, Arrays.asList(PlayerState.IDLE, PlayerState.INITIALIZED));
        builder.addTransition(PlayerEvent.PREPARE_ASYNC, Arrays.asList(PlayerState.INITIALIZED, PlayerState.PREPARING));
        // One event can have several source states: each addTransition call adds one pair, so
        // PREPARE_ASYNC is legal from INITIALIZED and, here, from STOPPED. That lets a stopped
        // player be prepared again without a RESET.
        builder.addTransition(PlayerEvent.PREPARE_ASYNC, Arrays.asList(PlayerState.STOPPED, PlayerState.PREPARING));
        builder.addTransition(PlayerEvent.ON_PREPARED, Arrays.asList(PlayerState.PREPARING, PlayerState.PREPARED));
        builder.addTransition(PlayerEvent.START, Arrays.asList(PlayerState.PREPARED, PlayerState.STARTED));
        // STOP is registered from PREPARED, PLAYBACK_COMPLETED and STARTED here, and from RESUMED
        // and PAUSED further down, so each of those five states leads to STOPPED.
        builder.addTransition(PlayerEvent.STOP, Arrays.asList(PlayerState.PREPARED, PlayerState.STOPPED));
        builder.addTransition(PlayerEvent.STOP, Arrays.asList(PlayerState.PLAYBACK_COMPLETED, PlayerState.STOPPED));
        builder.addTransition(PlayerEvent.STOP, Arrays.asList(PlayerState.STARTED, PlayerState.STOPPED));
        builder.addTransition(PlayerEvent.PAUSE, Arrays.asList(PlayerState.STARTED, PlayerState.PAUSED));
        builder.addTransition(PlayerEvent.ON_COMPLETE, Arrays.asList(PlayerState.STARTED, PlayerState.PLAYBACK_COMPLETED));
        // RESUMED gets the same STOP, PAUSE and ON_COMPLETE pairs as STARTED, so playback after a
        // pause behaves like the first start.
        builder.addTransition(PlayerEvent.STOP, Arrays.asList(PlayerState.RESUMED, PlayerState.STOPPED));
        builder.addTransition(PlayerEvent.PAUSE, Arrays.asList(PlayerState.RESUMED, PlayerState.PAUSED));
        builder.addTransition(PlayerEvent.ON_COMPLETE, Arrays.asList(PlayerState.RESUMED, PlayerState.PLAYBACK_COMPLETED));
        builder.addTransition(PlayerEvent.STOP, Arrays.asList(PlayerState.PAUSED, PlayerState.STOPPED));
        // Starting again from PAUSED resumes playback
        builder.addTransition(PlayerEvent.START, Arrays.asList(PlayerState.PAUSED, PlayerState.RESUMED));
        // ON_ERROR is added from the nine states IDLE through PLAYBACK_COMPLETED listed below. No
        // pair leaves ERROR or END on this event.
        builder.addTransition(PlayerEvent.ON_ERROR, Arrays.asList(PlayerState.IDLE, PlayerState.ERROR));
        builder.addTransition(PlayerEvent.ON_ERROR, Arrays.asList(PlayerState.INITIALIZED, PlayerState.ERROR));
        builder.addTransition(PlayerEvent.ON_ERROR, Arrays.asList(PlayerState.PREPARING, PlayerState.ERROR));
        builder.addTransition(PlayerEvent.ON_ERROR, Arrays.asList(PlayerState.PREPARED, PlayerState.ERROR));
        builder.addTransition(PlayerEvent.ON_ERROR, Arrays.asList(PlayerState.STARTED, PlayerState.ERROR));
        builder.addTransition(PlayerEvent.ON_ERROR, Arrays.asList(PlayerState.RESUMED, PlayerState.ERROR));
        builder.addTransition(PlayerEvent.ON_ERROR, Arrays.asList(PlayerState.PAUSED, PlayerState.ERROR));
        builder.addTransition(PlayerEvent.ON_ERROR, Arrays.asList(PlayerState.STOPPED, PlayerState.ERROR));
        builder.addTransition(PlayerEvent.ON_ERROR, Arrays.asList(PlayerState.PLAYBACK_COMPLETED, PlayerState.ERROR));
        // RESET returns to IDLE from nine states, including ERROR; no IDLE-to-IDLE pair is listed,
        // so RESET has no registered transition from IDLE.
        builder.addTransition(PlayerEvent.RESET, Arrays.asList(PlayerState.ERROR, PlayerState.IDLE));
        builder.addTransition(PlayerEvent.RESET, Arrays.asList(PlayerState.INITIALIZED, PlayerState.IDLE));
        builder.addTransition(PlayerEvent.RESET, Arrays.asList(PlayerState.PREPARED, PlayerState.IDLE));
        builder.addTransition(PlayerEvent.RESET, Arrays.asList(PlayerState.PREPARING, PlayerState.IDLE));
        builder.addTransition(PlayerEvent.RESET, Arrays.asList(PlayerState.STARTED, PlayerState.IDLE));
        builder.addTransition(PlayerEvent.RESET, Arrays.asList(PlayerState.RESUMED, PlayerState.IDLE));
        builder.addTransition(PlayerEvent.RESET, Arrays.asList(PlayerState.STOPPED, PlayerState.IDLE));
        builder.addTransition(PlayerEvent.RESET, Arrays.asList(PlayerState.PAUSED, PlayerState.IDLE));
        builder.addTransition(PlayerEvent.RESET, Arrays.asList(PlayerState.PLAYBACK_COMPLETED, PlayerState.IDLE));
        // RELEASE leads to END from ten states, ERROR included. No pair anywhere in this builder
        // starts at END, so once released the machine has no registered way out.
        builder.addTransition(PlayerEvent.RELEASE, Arrays.asList(PlayerState.IDLE, PlayerState.END));
        builder.addTransition(PlayerEvent.RELEASE, Arrays.asList(PlayerState.ERROR, PlayerState.END));
        builder.addTransition(PlayerEvent.RELEASE, Arrays.asList(PlayerState.INITIALIZED, PlayerState.END));
        builder.addTransition(PlayerEvent.RELEASE, Arrays.asList(PlayerState.PREPARED, PlayerState.END));
        builder.addTransition(PlayerEvent.RELEASE, Arrays.asList(PlayerState.PREPARING, PlayerState.END));
        builder.addTransition(PlayerEvent.RELEASE, Arrays.asList(PlayerState.STARTED, PlayerState.END));
        builder.addTransition(PlayerEvent.RELEASE, Arrays.asList(PlayerState.RESUMED, PlayerState.END));
        builder.addTransition(PlayerEvent.RELEASE, Arrays.asList(PlayerState.STOPPED, PlayerState.END));
        builder.addTransition(PlayerEvent.RELEASE, Arrays.asList(PlayerState.PAUSED, PlayerState.END));
        builder.addTransition(PlayerEvent.RELEASE, Arrays.asList(PlayerState.PLAYBACK_COMPLETED, PlayerState.END));
        // Build only after every pair has been added, since the builder is not touched again.
        final StateMachine<PlayerEvent, PlayerState> stateMachine = builder.build();

        // The action and event tables go to the player alongside the machine built above.
        return new StateMachinePlayer(context, mediaPlayer, stateMachine, actionStates, eventTransitions, logger);
    }
}
