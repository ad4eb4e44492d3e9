package com.valrolin.lingotube;

public final class GuideStepOneRunnable implements Runnable {
    public GuideStepOneRunnable() {
    }

    @Override
    public final void run() {
        // Sets AppConfig.playerGuideStep to 1 every time this runs.
        AppConfig.playerGuideStep = 1;
    }
}
