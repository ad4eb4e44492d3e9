// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player.system;
public class StateMachinePlayer {
    public Machine stateMachine;
    public Log logger;
    public com.smaato.sdk.video.vast.player.PlayerPreparationCallback preparationListener;
    public com.smaato.sdk.video.vast.player.PlayerEventListener playbackListener;
    public StateMachinePlayer(Object... a) {}
    public boolean canTransition(Object event) { return false; }
    public void performAction(Object action) {}
    public void prepare() {}
    public interface Machine { void postEvent(Object event, Object payload); }
    public interface Log { void error(Object category, String message, Object... args); void info(Object category, String message, Object... args); }
}
