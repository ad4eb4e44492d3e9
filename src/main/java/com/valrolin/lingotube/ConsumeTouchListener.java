/*
 * Touch listener that reads WelcomeActivity.mode and returns true for every event, so its view
 * consumes all touches.
 */
package com.valrolin.lingotube;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {

    public ConsumeTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int mode = WelcomeActivity.mode;
        return true;
    }
}
