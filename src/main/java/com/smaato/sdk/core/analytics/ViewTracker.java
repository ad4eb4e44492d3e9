/*
 * Contract for tracking a View: attach or detach it, and start or stop tracking.
 */
package com.smaato.sdk.core.analytics;

import android.view.View;

public interface ViewTracker {
    void attachView(View view);

    void detachView(View view);

    void start();

    void stop();
}
