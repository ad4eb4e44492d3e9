package com.smaato.sdk.video.vast.player.system;

import com.smaato.sdk.video.vast.player.PlayerState;

public final class PlayerStateHolder {

    /**
     * Always IDLE, since the field is final and set only here.
     */
    public final PlayerState state;

    public PlayerStateHolder() {
        // Initially we must start in the state PlayerState.IDLE
        this.state = PlayerState.IDLE;
    }
}
