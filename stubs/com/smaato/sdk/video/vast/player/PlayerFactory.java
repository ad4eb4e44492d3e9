// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player;
import com.smaato.sdk.video.vast.player.system.StateMachinePlayer;
public interface PlayerFactory {
    StateMachinePlayer createPlayer(com.smaato.sdk.core.log.Logger logger);
}
