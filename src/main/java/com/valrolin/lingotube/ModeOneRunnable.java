package com.valrolin.lingotube;

public final class ModeOneRunnable implements Runnable {
    public ModeOneRunnable() {
    }

    @Override
    public final void run() {
        String[] names = AppConfig.names;
        // Sets AppConfig.maxItems to 1 every time this runs.
        AppConfig.maxItems = 1;
    }
}
