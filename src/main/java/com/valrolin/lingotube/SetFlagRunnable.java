package com.valrolin.lingotube;

public final class SetFlagRunnable implements Runnable {
    public final PlayerActivity.LingoHost holder;

    public SetFlagRunnable(PlayerActivity.LingoHost holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Sets speedLogReady to true every time this runs and never sets it back.
        holder.speedLogReady = true;
    }
}
