/*
 * Runs one of six actions per accept(value), chosen by kind. It calls c() on a j.a listener,
 * copies a map of lists into the target map, emits the value on a flow emitter and completes,
 * passes a View to the target's j(), reacts to two event names, or stores a Float.
 */
package com.smaato.sdk.banner.widget;

import android.view.View;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class h implements com.smaato.sdk.core.util.fi.b {
    public final int kind;
    public final Object target;

    public h(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((j.a) value).c();
                return;
            case 1: {
                HashMap map = (HashMap) this.target;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                    // Each key gets the prefix "cs_" and its list is joined with commas, so "age"
                    // with ["18","24"] becomes "cs_age" with "18,24". An empty list gives "", and
                    // an existing key is overwritten.
                    map.put("cs_" + (String) entry.getKey(), TextUtils.join(",", (Iterable) entry.getValue()));
                }
                return;
            }
            case 2: {
                com.smaato.sdk.flow.b.a emitter = (com.smaato.sdk.flow.b.a) this.target;
                // Exactly one value is handed to the emitter, and it completes right after it.
                emitter.onNext((com.smaato.sdk.core.ad.n) value);
                emitter.onComplete();
                return;
            }
            case 3:
                ((com.smaato.sdk.core.analytics.z) this.target).j((View) value);
                return;
            case 4: {
                com.smaato.sdk.richmedia.mraid.interactor.m interactor = (com.smaato.sdk.richmedia.mraid.interactor.m) this.target;
                String event = (String) value;
                // Names are compared ignoring case, so "ExposureChange" matches too; any other
                // name does nothing.
                boolean isVolumeChange = "audioVolumeChange".equalsIgnoreCase(event);
                com.smaato.sdk.richmedia.mraid.dataprovider.b dataProvider = interactor.dataProvider;
                if (isVolumeChange) {
                    // The volume is read via d() even when no callback is set; it is passed on
                    // only if callback is non-null.
                    com.smaato.sdk.richmedia.ad.n volume = (com.smaato.sdk.richmedia.ad.n) dataProvider.screenMetrics.d();
                    com.smaato.sdk.richmedia.mraid.interactor.m.b callback = interactor.callback;
                    com.smaato.sdk.core.api.o action = new com.smaato.sdk.core.api.o(3, volume);
                    if (callback != null) {
                        action.accept(callback);
                    }
                }
                if ("exposureChange".equalsIgnoreCase(event)) {
                    com.smaato.sdk.richmedia.mraid.dataprovider.e exposure = (com.smaato.sdk.richmedia.mraid.dataprovider.e) dataProvider.exposure.d();
                    com.smaato.sdk.richmedia.mraid.interactor.m.b callback = interactor.callback;
                    com.smaato.sdk.core.r action = new com.smaato.sdk.core.r(3, exposure);
                    if (callback != null) {
                        action.accept(callback);
                    }
                }
                return;
            }
            // Reached for kind 5 and above; overwrites field f, null included.
            default:
                ((com.smaato.sdk.video.vast.model.o.a) this.target).f = (Float) value;
                return;
        }
    }
}
