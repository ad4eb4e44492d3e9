/*
 * Runs one of twelve small actions per accept(value), chosen by kind. It calls a method on the
 * value, writes the value into a field or map entry of the target, releases an object and clears
 * the field that referenced it, or appends the target to a list given as value.
 */
package com.smaato.sdk.banner.widget;

import android.app.Dialog;

import com.smaato.sdk.core.ad.v0;

import java.util.HashMap;
import java.util.LinkedList;

public final class g implements com.smaato.sdk.core.util.fi.b {
    public final int kind;
    public final Object target;

    public g(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((j.a) value).b();
                return;
            case 1:
                ((HashMap) this.target).put("extensions", (String) value);
                return;
            case 2: {
                com.smaato.sdk.image.ad.e presenter = (com.smaato.sdk.image.ad.e) this.target;
                com.smaato.sdk.core.tracker.d tracker = (com.smaato.sdk.core.tracker.d) value;
                tracker.b();
                // The tracker given as value is the one released; visibilityTracker is cleared
                // afterwards whether or not it held that tracker.
                presenter.visibilityTracker.set(null);
                return;
            }
            case 3:
                ((v0.a) value).b();
                return;
            case 4:
                ((v0) value).e(null);
                return;
            case 5: {
                // Passes the callback's enclosing e instance to the listener's f(); for f0.b that
                // posts i0 or n0 work to its executor.
                com.smaato.sdk.richmedia.ad.e.c callback = (com.smaato.sdk.richmedia.ad.e.c) this.target;
                ((com.smaato.sdk.core.ad.d0.a) value).f(callback.this$0);
                return;
            }
            case 6: {
                com.smaato.sdk.richmedia.widget.f dialogHolder = (com.smaato.sdk.richmedia.widget.f) this.target;
                Dialog dialog = (Dialog) value;
                dialog.dismiss();
                // Cleared after dismiss(), even if it held a different dialog.
                dialogHolder.dialog = null;
                return;
            }
            case 7:
                ((com.smaato.sdk.video.vast.model.j.a) this.target).f = (Boolean) value;
                return;
            case 8:
                ((com.smaato.sdk.video.vast.model.o.a) this.target).a = (String) value;
                return;
            case 9:
                ((com.smaato.sdk.video.vast.model.x.a) this.target).b = (String) value;
                return;
            case 10:
                ((com.smaato.sdk.video.vast.model.b0.a) this.target).a = (String) value;
                return;
            // Reached for kind 11 and above; the target is appended at the end of the list.
            default:
                ((LinkedList) value).add((com.smaato.sdk.video.vast.model.c0) this.target);
                return;
        }
    }
}
