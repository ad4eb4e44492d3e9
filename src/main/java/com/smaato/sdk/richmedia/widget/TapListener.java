/*
 * Gesture callback for a q web view. A single tap-up marks the widget as tapped and, when the
 * widget has a listener, passes that listener to a consumer created here.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.MotionEvent;

import com.smaato.sdk.core.util.t;

public final class TapListener extends t {
    public final q widget;

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // tapped is set even when no listener exists.
        widget.tapped = true;
        q.c webViewListener = widget.listener;
        com.smaato.sdk.core.browser.n listenerConsumer = new com.smaato.sdk.core.browser.n(2);
        if (webViewListener != null) {
            listenerConsumer.accept(webViewListener);
        }
        // The tap is always reported as consumed.
        return true;
    }

    public TapListener(q widget) {
        this.widget = widget;
    }
}
