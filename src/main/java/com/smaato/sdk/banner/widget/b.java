/*
 * Consumer whose accept() runs one small action chosen by kind, using the stored target and the
 * received value. The actions fill a request parameter map, schedule a delayed runnable, forward
 * an error to a flow subscriber, notify ad listeners, pass a Rect to an MRAID callback, set VAST
 * builder fields, or give a video widget its surface. Kind 0 and any unlisted kind fall to the
 * surface branch.
 */
package com.smaato.sdk.banner.widget;

import android.graphics.Rect;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.ad.v0;
import com.smaato.sdk.core.ad.x0;

import java.util.HashMap;
import java.util.Objects;

public final class b implements com.smaato.sdk.core.util.fi.b {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object value) {
        // The kind picks the branch; target must have the type that branch casts it to, or the cast
        // throws.
        switch (this.kind) {
            // Kind 1: the target is a parameter map, and the value is stored under "googleadid",
            // replacing any earlier value.
            case 1:
                ((HashMap) this.target).put("googleadid", (String) value);
                return;
            // Kind 2: posts the monitor's runnable to the given Handler to run after 700 ms. Kind
            // 2 of c removes that same runnable.
            case 2:
                {
                    com.smaato.sdk.core.lifecycle.b monitor = (com.smaato.sdk.core.lifecycle.b) this.target;
                    ((Handler) value).postDelayed(monitor.delayedRunnable, 700L);
                    return;
                }
            case 3:
                ((com.smaato.sdk.flow.s) this.target).onError((Throwable) value);
                return;
            // Kind 4: the presenter is only null-checked, and the image listener's s() is called.
            case 4:
                {
                    com.smaato.sdk.image.ad.f0 presenter = (com.smaato.sdk.image.ad.f0) this.target;
                    com.smaato.sdk.core.ad.n.a listener = (v0.a) value;
                    Objects.requireNonNull(presenter);
                    listener.s();
                    return;
                }
            case 5:
                {
                    Rect rect = (Rect) this.target;
                    ((com.smaato.sdk.richmedia.mraid.interactor.m.b) value).u(rect);
                    return;
                }
            // Kind 6: the same pattern as kind 4 for a video presenter, but the listener's l() is
            // called.
            case 6:
                {
                    com.smaato.sdk.video.ad.i presenter = (com.smaato.sdk.video.ad.i) this.target;
                    com.smaato.sdk.core.ad.n.a listener = (x0.a) value;
                    Objects.requireNonNull(presenter);
                    listener.l();
                    return;
                }
            // Kinds 7 and 8 copy the value straight into a field of a VAST model builder.
            case 7:
                ((com.smaato.sdk.video.vast.model.a.a_2) this.target).b = (String) value;
                return;
            case 8:
                ((com.smaato.sdk.video.vast.model.z.a) this.target).h = (Integer) value;
                return;
            // Default: the widget receives the holder's current Surface only when one exists, so
            // it is never passed null.
            default:
                {
                    SurfaceHolder holder = (SurfaceHolder) this.target;
                    com.smaato.sdk.video.vast.widget.b videoWidget = (com.smaato.sdk.video.vast.widget.b) value;
                    Surface surface = holder.getSurface();
                    if (surface != null) {
                        videoWidget.a(surface);
                    }
                    return;
                }
        }
    }

    public b(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
