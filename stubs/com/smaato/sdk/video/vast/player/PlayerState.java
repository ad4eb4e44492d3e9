// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player;
public enum PlayerState {
    END, ERROR, IDLE, INITIALIZED, PAUSED, PLAYBACK_COMPLETED, PREPARED, PREPARING, RESUMED, STARTED, STOPPED
}
