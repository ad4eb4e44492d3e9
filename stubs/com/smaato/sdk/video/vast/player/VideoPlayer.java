// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player;
public class VideoPlayer {
    public void setVolume(float v) {}
    public float getVolume() { return 0; }
    public interface Listener { void onReleased(); void onStarted(); void onCompleted(); void onResumed(); void onPaused(); }
}
