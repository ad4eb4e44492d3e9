package com.smaato.sdk.banner.widget;

import android.graphics.Rect;
import android.view.View;

import java.util.HashMap;

/**
 * One consumer class for several unrelated targets, where kind selects the cast and action and obj
 * must have the type that case expects.
 */
public final class z implements com.smaato.sdk.core.util.fi.b {
    public final int kind;
    public final Object target;

    public z(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // A target or argument of the wrong type for the chosen case throws ClassCastException at
        // the cast.
        switch (this.kind) {
            case 0:
                ((com.smaato.sdk.flow.b.a) this.target).onNext((com.smaato.sdk.core.ad.r) obj);
                return;
            case 1: {
                View view = (View) this.target;
                ((com.smaato.sdk.core.analytics.z) obj).i(view);
                return;
            }
            case 2:
                ((HashMap) this.target).put("kws", (String) obj);
                return;
            case 3: {
                Rect rect = (Rect) this.target;
                ((com.smaato.sdk.richmedia.mraid.interactor.m.b) obj).x(rect);
                return;
            }
            case 4:
                ((com.smaato.sdk.video.vast.model.j.a) this.target).i = (String) obj;
                return;
            case 5:
                ((com.smaato.sdk.video.vast.model.y.a) this.target).b = (String) obj;
                return;
            case 6:
                ((com.smaato.sdk.video.vast.model.z.a) this.target).a = (String) obj;
                return;
            case 7:
                ((com.smaato.sdk.video.vast.model.d0.a) this.target).a = (String) obj;
                return;
            // Any other kind value, including a negative one, treats target as a consumer and
            // passes it the Context of the c view.
            default:
                ((com.smaato.sdk.core.util.fi.b) this.target).accept(((com.smaato.sdk.video.vast.widget.c) obj).getContext());
                return;
        }
    }
}
