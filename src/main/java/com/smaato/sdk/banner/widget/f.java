/*
 * Runnable that, for kind 0, reads the listener field of the j cast from layout and, if that field
 * is non-null, calls its b() through g kind 0. Any other kind only reads the static field s of
 * com.smaato.sdk.video.vast.widget.c and discards it.
 */
package com.smaato.sdk.banner.widget;

import android.widget.FrameLayout;

public final class f implements Runnable {
    public final int kind;
    public final FrameLayout layout;

    public f(FrameLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                j view = (j) this.layout;
                j.a listener = view.listener;
                g action = new g(0, view);
                if (listener != null) {
                    action.accept(listener);
                }
                return;
            }
            default: {
                int state = com.smaato.sdk.video.vast.widget.c.s;
                return;
            }
        }
    }
}
