package com.smaato.sdk.banner.widget;

public final class g0 implements Runnable {
    public final int s;
    public final Object t;

    public g0(int kind, Object target) {
        this.s = kind;
        this.t = target;
    }

    @Override
    public final void run() {
        switch (this.s) {
            case 0: {
                f0 controller = ((f0.b) this.t).outer();
                // The view may already be cleared, and then the action is skipped.
                Object view = controller.n.get();
                j0 action = new j0(0);
                if (view != null) {
                    action.accept(view);
                }
                // l is set only when b_3.c is positive. Otherwise l keeps whatever it held before.
                if (controller.b_3.c > 0) {
                    controller.l.set(controller.s);
                }
                return;
            }
            case 1: {
                com.smaato.sdk.richmedia.ad.t.c callback = (com.smaato.sdk.richmedia.ad.t.c) this.t;
                // If the listener reference is cleared, the callback is dropped silently.
                Object listener = callback.this$0.m_2.get();
                com.smaato.sdk.core.api.h action = new com.smaato.sdk.core.api.h(2, callback);
                if (listener != null) {
                    action.accept(listener);
                }
                return;
            }
            default:
                ((com.smaato.sdk.richmedia.framework.d) this.t).disable();
                return;
        }
    }
}
