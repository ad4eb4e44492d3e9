package com.valrolin.lingotube;

public final class ModeTwoRunnable implements Runnable {
    public ModeTwoRunnable() {
    }

    @Override
    public final void run() {
        // Sets AppConfig.playerGuideStep to 2 every time this runs.
        AppConfig.playerGuideStep = 2;
    }
}
