/*
 * Feeds every touch event on a view to a GestureDetector and returns false. The listener does not
 * consume the event, so the view's own onTouchEvent still runs.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchDetectorListener implements View.OnTouchListener {
    public final GestureDetector detector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        detector.onTouchEvent(motionEvent);
        return false;
    }

    public TouchDetectorListener(GestureDetector detector) {
        this.detector = detector;
    }
}
