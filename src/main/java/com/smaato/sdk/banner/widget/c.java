/*
 * Consumer whose accept() casts the target and the value to the types of the branch chosen by
 * kind, then performs one action. The actions notify listeners, add a "client" parameter, cancel a
 * scheduled runnable, release an ad tracker, append an "ifa" debug line, pass a URL to a callback,
 * set VAST builder fields, or fade out a VAST element. Any kind not listed, including negative
 * values, falls to the fade-out branch.
 */
package com.smaato.sdk.banner.widget;

import android.os.Handler;
import android.view.View;

import com.smaato.sdk.core.ad.v0;
import com.smaato.sdk.core.ad.x0;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.HashMap;
import java.util.Objects;

public final class c implements com.smaato.sdk.core.util.fi.b {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            // Kind 0: the container is only null-checked, and the listener's a() is called.
            case 0:
                {
                    j container = (j) this.target;
                    j.a listener = (j.a) value;
                    Objects.requireNonNull(container);
                    listener.a();
                    return;
                }
            case 1:
                ((HashMap) this.target).put("client", (String) value);
                return;
            // Kind 2: removes the monitor's runnable that b kind 2 posts with a 700 ms delay, so
            // it does not run if it is still pending.
            case 2:
                {
                    com.smaato.sdk.core.lifecycle.b monitor = (com.smaato.sdk.core.lifecycle.b) this.target;
                    ((Handler) value).removeCallbacks(monitor.delayedRunnable);
                    return;
                }
            case 3:
                {
                    com.smaato.sdk.image.ad.f0 presenter = (com.smaato.sdk.image.ad.f0) this.target;
                    com.smaato.sdk.core.ad.n.a listener = (v0.a) value;
                    Objects.requireNonNull(presenter);
                    listener.l();
                    return;
                }
            // Kind 4 stops the tracker and then clears the presenter's reference to it. Kind 5
            // below does the same two steps in the opposite order.
            case 4:
                {
                    com.smaato.sdk.richmedia.ad.e presenter = (com.smaato.sdk.richmedia.ad.e) this.target;
                    com.smaato.sdk.richmedia.ad.tracker.a tracker = (com.smaato.sdk.richmedia.ad.tracker.a) value;
                    Objects.requireNonNull(presenter);
                    tracker.b();
                    presenter.adTracker.set(null);
                    return;
                }
            case 5:
                {
                    com.smaato.sdk.richmedia.ad.t presenter = (com.smaato.sdk.richmedia.ad.t) this.target;
                    com.smaato.sdk.richmedia.ad.tracker.a tracker = (com.smaato.sdk.richmedia.ad.tracker.a) value;
                    presenter.adTracker.set(null);
                    tracker.b();
                    return;
                }
            // Kind 6: appends a line such as "ifa: 'abc',". A null value prints as null inside the
            // quotes.
            case 6:
                ((StringBuilder) this.target).append(String.format("ifa: '%s',\n", (String) value));
                return;
            case 7:
                {
                    // Kind 7: the stored string is the URL handed to the callback's c().
                    String url = (String) this.target;
                    ((com.smaato.sdk.richmedia.widget.q.c) value).c(url);
                    return;
                }
            case 8:
                {
                    com.smaato.sdk.video.ad.i presenter = (com.smaato.sdk.video.ad.i) this.target;
                    x0.b listener = (x0.b) value;
                    Objects.requireNonNull(presenter);
                    listener.b();
                    return;
                }
            case 9:
                ((com.smaato.sdk.video.vast.model.a.a_2) this.target).e = (Integer) value;
                return;
            // Kind 10: only null-checks the builder. The text value is not used.
            case 10:
                {
                    com.smaato.sdk.video.vast.model.s.a builder = (com.smaato.sdk.video.vast.model.s.a) this.target;
                    String text = (String) value;
                    Objects.requireNonNull(builder);
                    return;
                }
            case 11:
                ((com.smaato.sdk.video.vast.model.z.a) this.target).i = (Integer) value;
                return;
            // Default: fades the element to alpha 0 over 300 ms. A listener built from the same
            // view is attached to that animation.
            default:
                {
                    com.smaato.sdk.video.utils.b fader = (com.smaato.sdk.video.utils.b) this.target;
                    View view = (VastElementView) value;
                    Objects.requireNonNull(fader);
                    view.animate().alpha(0.0F).setDuration(300L).setListener(new com.smaato.sdk.video.utils.a(view)).start();
                    return;
                }
        }
    }

    public c(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
