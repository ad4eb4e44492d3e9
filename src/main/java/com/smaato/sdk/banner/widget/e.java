/*
 * Consumer whose accept() performs one action chosen by kind on the target and the value. The
 * actions notify ad listeners, add a "devicemodel" parameter, attach a new ad view to a banner
 * container, clear and stop a visibility tracker, send an MRAID "resize" command, append a coppa
 * debug line, set VAST builder fields, or pass two values read from a video player to a callback.
 * Kind 3 only casts. Unlisted kinds fall to the player branch.
 */
package com.smaato.sdk.banner.widget;

import android.view.View;

import com.smaato.sdk.core.ad.v0;
import com.smaato.sdk.core.ad.x0;
import com.smaato.sdk.core.browser.c$a;

import java.util.HashMap;
import java.util.Objects;

public final class e implements com.smaato.sdk.core.util.fi.b {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                {
                    j container = (j) this.target;
                    j.a listener = (j.a) value;
                    Objects.requireNonNull(container);
                    listener.s();
                    return;
                }
            // Kind 1: the container is emptied first, so right after this call it holds only the
            // new ad view.
            case 1:
                {
                    com.smaato.sdk.core.ad.n presenter = (com.smaato.sdk.core.ad.d0) this.target;
                    j container = (j) value;
                    container.removeAllViews();
                    com.smaato.sdk.core.ui.a adView = presenter.g(container.getContext());
                    // Invisible, so the view takes up space but is not drawn.
                    adView.setVisibility(View.INVISIBLE);
                    container.addView(adView);
                    // The listener runs before the next draw, with the container and the
                    // still-invisible ad view.
                    container.getViewTreeObserver().addOnPreDrawListener(new i(container, adView));
                    return;
                }
            case 2:
                ((HashMap) this.target).put("devicemodel", (String) value);
                return;
            // Kind 3: casts both objects but calls nothing, so it has an effect only by throwing
            // on a wrong type.
            case 3:
                {
                    com.smaato.sdk.core.browser.a.c listener = (c$a) this.target;
                    String url = (String) value;
                    return;
                }
            case 4:
                {
                    com.smaato.sdk.image.ad.e helper = (com.smaato.sdk.image.ad.e) this.target;
                    com.smaato.sdk.core.ad.n.a listener = (com.smaato.sdk.core.ad.d0.a) value;
                    Objects.requireNonNull(helper);
                    listener.s();
                    return;
                }
            case 5:
                {
                    com.smaato.sdk.image.ad.f0 presenter = (com.smaato.sdk.image.ad.f0) this.target;
                    com.smaato.sdk.core.tracker.d tracker = (com.smaato.sdk.core.tracker.d) value;
                    // Clears the presenter's reference before stopping the tracker, the same order
                    // as kind 5 of c.
                    presenter.visibilityTracker.set(null);
                    tracker.b();
                    return;
                }
            case 6:
                {
                    com.smaato.sdk.richmedia.ad.t presenter = (com.smaato.sdk.richmedia.ad.t) this.target;
                    v0.a listener = (v0.a) value;
                    Objects.requireNonNull(presenter);
                    listener.b();
                    return;
                }
            // Kind 7: sends the stored properties string with the "resize" command name.
            case 7:
                {
                    String properties = (String) this.target;
                    ((com.smaato.sdk.richmedia.mraid.interactor.m.b) value).f("resize", properties);
                    return;
                }
            // An Integer of 1 prints "coppa: true", and any other value, such as 0 or 2, prints
            // false. A null value throws on intValue().
            case 8:
                ((StringBuilder) this.target)
                        .append(String.format("coppa: %b,\n", Boolean.valueOf(((Integer) value).intValue() == 1)));
                return;
            case 9:
                {
                    com.smaato.sdk.video.ad.i presenter = (com.smaato.sdk.video.ad.i) this.target;
                    x0.a listener = (x0.a) value;
                    Objects.requireNonNull(presenter);
                    listener.m();
                    return;
                }
            case 10:
                ((com.smaato.sdk.video.vast.model.a.a_2) this.target).f = (Boolean) value;
                return;
            case 11:
                ((com.smaato.sdk.video.vast.model.z.a) this.target).j = (Boolean) value;
                return;
            // Default: reads h() and f() from the stored player and passes them to the callback's
            // e() in that order.
            default:
                {
                    com.smaato.sdk.video.vast.player.v player = (com.smaato.sdk.video.vast.player.v) this.target;
                    ((com.smaato.sdk.video.vast.player.c0.a) value).e(player.h(), player.f());
                    return;
                }
        }
    }

    public e(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
