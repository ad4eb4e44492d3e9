package com.valrolin.lingotube;

public final class ModeTwoRunnable implements Runnable {
    public ModeTwoRunnable() {
    }

    @Override
    public final void run() {
        String[] names = AppConfig.names;
        // Sets AppConfig.maxItems to 2 every time this runs.
        AppConfig.maxItems = 2;
    }
}
