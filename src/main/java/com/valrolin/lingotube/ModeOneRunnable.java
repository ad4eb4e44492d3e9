package com.valrolin.lingotube;

public final class ModeOneRunnable implements Runnable {
    public ModeOneRunnable() {
    }

    @Override
    public final void run() {
        // Sets AppConfig.playerGuideStep to 1 every time this runs.
        AppConfig.playerGuideStep = 1;
    }
}
