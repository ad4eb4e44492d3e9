package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Process-wide singleton holding the counters and flags that its ActivityCallbacks reads and
 * writes; listener and handler stay null until assigned, and the callbacks skip whichever one is
 * null.
 */
public final class ActivityLifecycleMonitor {

    public static final ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();

    @NonNull
    public final ActivityCallbacks activityCallbacks = new ActivityCallbacks(this);

    @Nullable
    public Listener listener;
    @Nullable
    public Handler handler;

    public int startedCount = 0;
    public int resumedCount = 0;
    public boolean notified = false;
    public boolean firstLaunch = true;
    public boolean startNotified = true;

    public interface Listener {
        void onForeground();

        void onBackground();
    }

}
