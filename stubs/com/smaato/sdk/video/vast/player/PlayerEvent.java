// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player;
public enum PlayerEvent {
    ON_COMPLETE, ON_ERROR, ON_PREPARED, PAUSE, PREPARE_ASYNC, RELEASE, RESET, SET_DATA_SOURCE, START, STOP
}
