// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player;
import com.smaato.sdk.video.vast.player.system.StateMachinePlayer;
public class PlayerEventListener {
    public Tracker progressTracker;
    public Callback callback;
    public interface Tracker { void start(); void stop(); }
    public interface Callback { void onStarted(StateMachinePlayer p); void onResumed(); void onPaused(); void onCompleted(); void onError(); }
}
