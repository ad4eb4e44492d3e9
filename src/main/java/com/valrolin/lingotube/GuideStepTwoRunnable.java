package com.valrolin.lingotube;

public final class GuideStepTwoRunnable implements Runnable {
    public GuideStepTwoRunnable() {
    }

    @Override
    public final void run() {
        // Sets AppConfig.playerGuideStep to 2 every time this runs.
        AppConfig.playerGuideStep = 2;
    }
}
