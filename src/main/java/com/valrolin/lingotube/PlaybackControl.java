package com.valrolin.lingotube;

/**
 * seekTo takes a long position, and getPosition returns an int.
 */
public interface PlaybackControl {
    boolean isPlaying();

    int getPosition();

    void play();

    void pause();

    void stop();

    void next();

    void seekTo(long positionInSecond);
}
