// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player;
public enum PlayerAction {
    GET_CURRENT_POSITION, GET_DURATION, IS_PLAYING, SEEK_TO, SET_SURFACE, SET_VOLUME
}
