/*
 * Consumer whose kind, fixed with target at construction, decides whether the argument is written
 * into target or has a method called on it; the casts of both target and argument must match the
 * kind.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.x0;

import java.util.HashMap;

/**
 * Consumer selected by kind. target holds what each branch writes to or passes on.
 */
public final class v implements com.smaato.sdk.core.util.fi.b {
    
    public final int kind;
    public final Object target;
    
    @Override
    public final void accept(final Object o) {

        switch (kind) {
            case 0: {
                // For kind 0, target is the error code that n's error path hands over with the
                // widget.
                final a loadState = (a) target;
                final j bannerWidget = (j) o;
                com.smaato.sdk.core.util.w.c(null,
                        new com.google.android.datatransport.runtime.scheduling.jobscheduling.e(bannerWidget, 1, loadState));
                throw null;
            }
            // Kind 1 stores the argument under "bundle" in the target map, replacing any earlier
            // value for that key.
            case 1:
                ((HashMap) target).put("bundle", (String) o);
                return;
            // Kind 2 matches n's kind 6: both cast the argument to d0.a and call a.
            case 2: {
                final com.smaato.sdk.core.ad.n.a listener = (com.smaato.sdk.core.ad.d0.a) o;
                listener.a();
                return;
            }
            case 3:
                ((x0.b) o).a();
                return;
            // Kinds 4, 5 and the default each assign the argument to a field of the vast model
            // object held in target.
            case 4:
                ((com.smaato.sdk.video.vast.model.g.a) target).a = (String) o;
                return;
            case 5:
                ((com.smaato.sdk.video.vast.model.j.a) target).e = (Boolean) o;
                return;
            default:
                ((com.smaato.sdk.video.vast.model.b0.a) target).b = (com.smaato.sdk.video.vast.model.b0.b) o;
        }
    }
    
    public v(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
