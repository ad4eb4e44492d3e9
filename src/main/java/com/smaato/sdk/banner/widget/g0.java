/*
 * Runnable with three kinds. Kind 0 is what f0.b.s() posts: it applies j0(0) to the live view and
 * records reloadTask in l. Kind 1 applies com.smaato.sdk.core.api.h(2) to a listener read from the
 * callback's enclosing object, and any other kind calls disable() on the target.
 */
package com.smaato.sdk.banner.widget;

public final class g0 implements Runnable {
    public final int kind;
    public final Object target;

    public g0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // outer() is needed because the target is the inner listener, not the controller.
                f0 controller = ((f0.b) this.target).outer();
                Object view = controller.viewRef.get();
                j0 action = new j0(0);
                if (view != null) {
                    action.accept(view);
                }
                // l is set only when autoReloadTimer.interval is positive. Otherwise l keeps whatever it held before.
                if (controller.autoReloadTimer.interval > 0) {
                    controller.l.set(controller.reloadTask);
                }
                return;
            }
            case 1: {
                com.smaato.sdk.richmedia.ad.t.c callback = (com.smaato.sdk.richmedia.ad.t.c) this.target;
                // The action runs only when get() returns a non-null listener.
                Object listener = callback.this$0.m_2.get();
                com.smaato.sdk.core.api.h action = new com.smaato.sdk.core.api.h(2, callback);
                if (listener != null) {
                    action.accept(listener);
                }
                return;
            }
            default:
                ((com.smaato.sdk.richmedia.framework.d) this.target).disable();
                return;
        }
    }
}
