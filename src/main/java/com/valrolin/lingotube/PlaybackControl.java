package com.valrolin.lingotube;

/**
 * seekTo2 takes a long position, and getPosition returns an int.
 */
public interface PlaybackControl {
    boolean isPlaying();

    int getPosition();

    void play();

    void pause();

    void stop();

    void next();

    void seekTo2(long positionInSecond);
}
