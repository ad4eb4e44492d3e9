/*
 * Tracks how many activities are started and resumed by changing counters on the shared
 * ActivityLifecycleMonitor, and acts only when a counter crosses between zero and one. Resume and
 * pause transitions hand the monitor's handler to consumers, while start and stop transitions
 * notify its listener and flip its flags. All state lives in the monitor, so the callbacks for
 * every activity update the same counts.
 */
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.smaato.sdk.banner.widget.ModuleRegistrar;
import com.smaato.sdk.banner.widget.ViewConsumer;
import com.smaato.sdk.banner.widget.WidgetConsumer;
import com.smaato.sdk.core.util.ActivityAdapter;

@SuppressWarnings("EmptyMethod")
public final class ActivityCallbacks extends ActivityAdapter {

    @NonNull
    public final ActivityLifecycleMonitor monitor;

    public ActivityCallbacks(@NonNull ActivityLifecycleMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        monitor.resumedCount++;
        // The first time the count reaches one, firstLaunch is still true, so only the else branch
        // runs and clears it; later returns from zero use the handler.
        if (monitor.resumedCount == 1 && !monitor.firstLaunch) {
            final Handler handler = monitor.handler;
            if (handler != null) {
                new ViewConsumer(2, monitor).accept(handler);
            }
        }
        else if (monitor.resumedCount == 1) {
            monitor.firstLaunch = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        monitor.resumedCount--;
        if (monitor.resumedCount == 0) {
            final Handler handler = monitor.handler;
            if (handler != null) {
                new WidgetConsumer(2, monitor).accept(handler);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        monitor.startedCount++;
        // startNotified starts true, so the very first start passes the listener on, then clears
        // the flag until a qualifying stop sets it again.
        if (monitor.startedCount == 1 && monitor.startNotified) {
            final ActivityLifecycleMonitor.Listener listener = monitor.listener;
            if (listener != null) {
                new ModuleRegistrar(3).accept(listener);
            }
            monitor.notified = true;
            monitor.startNotified = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        monitor.startedCount--;
        if (monitor.startedCount == 0 && monitor.firstLaunch) {
            final ActivityLifecycleMonitor.Listener listener = monitor.listener;
            if (listener != null) {
                listener.onBackground();
            }
            monitor.startNotified = true;
        }
    }
}
