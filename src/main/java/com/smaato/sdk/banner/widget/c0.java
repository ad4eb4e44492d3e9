/*
 * Kind-switched consumer like its siblings. Its largest branch, kind 6, measures a rich-media view
 * and its web view. It then pushes to the interactor's data provider the default and current
 * positions, an exposure percent with its visible rectangle, a visible flag, screen metrics and a
 * new MRAID state. Other kinds forward a flow item or an error, add an "age" parameter, pass a
 * view or an orientation to a callback, notify a listener, make three d() calls on a dependency
 * container, or set VAST builder fields. There is no case 2, so kind 2 goes to the default branch.
 */
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.smaato.sdk.core.ad.v0;

import java.util.HashMap;
import java.util.Objects;

public final class c0 implements com.smaato.sdk.core.util.fi.b {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((com.smaato.sdk.flow.b.a) this.target).onNext((com.smaato.sdk.core.ad.w) value);
                return;
            case 1:
                ((HashMap) this.target).put("age", String.valueOf((Integer) value));
                return;
            case 3:
                ((com.smaato.sdk.flow.s) this.target).onError((Throwable) value);
                return;
            case 4:
                {
                    View view = (View) this.target;
                    ((com.iab.omid.library.smaato.adsession.b) value).a(view);
                    return;
                }
            case 5:
                {
                    com.smaato.sdk.richmedia.mraid.dataprovider.f orientation = (com.smaato.sdk.richmedia.mraid.dataprovider.f) this.target;
                    ((com.smaato.sdk.richmedia.mraid.interactor.m.b) value).C(orientation);
                    return;
                }
            // Kind 6: the default position comes from the whole rich-media view and the current
            // position from its web view. Both go through the interactor's c() before being
            // stored.
            case 6:
                {
                    // push positions, viewability and screen metrics of the view to the data provider
                    com.smaato.sdk.richmedia.mraid.presenter.e presenter = (com.smaato.sdk.richmedia.mraid.presenter.e) this.target;
                    com.smaato.sdk.richmedia.widget.m richMediaView = (com.smaato.sdk.richmedia.widget.m) value;
                    Objects.requireNonNull(presenter);
                    Context context = richMediaView.getContext();
                    Rect convertRect = com.smaato.sdk.richmedia.ad.n.a(context, com.smaato.sdk.richmedia.mraid.d.a(richMediaView));
                    com.smaato.sdk.richmedia.mraid.interactor.m interactor = presenter.interactor;
                    Rect defaultPosition = interactor.c(convertRect);
                    com.smaato.sdk.richmedia.mraid.dataprovider.b dataProvider = interactor.dataProvider;
                    dataProvider.defaultPosition.c(defaultPosition);
                    View webView = richMediaView.webView;
                    Rect currentPosition = interactor.c(com.smaato.sdk.richmedia.ad.n.a(context, com.smaato.sdk.richmedia.mraid.d.a(webView)));
                    dataProvider.currentPosition.c(currentPosition);
                    View parentView = com.smaato.sdk.core.util.y.a(webView);
                    Rect rect;
                    // With no parent view the visible rectangle stays empty. visibleArea is then
                    // 0, so the percent below comes out 0.
                    if (parentView == null) {
                        rect = new Rect();
                    } else {
                        Rect viewRect = com.smaato.sdk.richmedia.mraid.d.a(parentView);
                        // The web view must have window focus, a positive size and be shown.
                        // Otherwise it counts as not visible and the rectangle stays empty.
                        if (!webView.hasWindowFocus() || webView.getWidth() <= 0 || webView.getHeight() <= 0 || !webView.isShown()) {
                            rect = new Rect();
                        } else {
                            rect = new Rect();
                            // getGlobalVisibleRect returns false when no part of the view is
                            // visible. In that case the rectangle is reset to empty.
                            if (!webView.getGlobalVisibleRect(rect)) {
                                rect = new Rect();
                            }
                        }
                        // Moves the rectangle so its coordinates are relative to the top-left of
                        // the parent's rectangle.
                        rect.offset(-viewRect.left, -viewRect.top);
                    }
                    int width = rect.width();
                    // Pixel area of the visible part, multiplied as ints and then widened to
                    // float.
                    float visibleArea = rect.height() * width;
                    float percent;
                    if (!webView.hasWindowFocus() || webView.getWidth() <= 0 || webView.getHeight() <= 0 || !webView.isShown()) {
                        percent = 0.0F;
                    } else {
                        int viewWidth = webView.getWidth();
                        // Percent of the web view's area that is visible. For example, a 300x250
                        // view showing a 300x125 strip gives 100 * 37500 / 75000 = 50.
                        percent = 100.0F * (visibleArea / (webView.getHeight() * viewWidth));
                    }
                    Rect visibleRect = com.smaato.sdk.richmedia.ad.n.a(context, rect);
                    com.smaato.sdk.richmedia.mraid.dataprovider.e viewability = new com.smaato.sdk.richmedia.mraid.dataprovider.e(percent,
                            visibleRect);
                    dataProvider.exposure.c(viewability);
                    // Any visible area above zero marks the view as visible. Only an exact 0
                    // counts as hidden.
                    boolean visible = percent > 0.0F;
                    dataProvider.visible.c(visible);
                    com.smaato.sdk.richmedia.ad.n screenMetrics = com.smaato.sdk.richmedia.ad.n.b(context);
                    dataProvider.screenMetrics.c(screenMetrics);
                    presenter.l.a();
                    com.smaato.sdk.richmedia.mraid.d mraidState = new com.smaato.sdk.richmedia.mraid.d();
                    dataProvider.j.c(mraidState);
                    return;
                }
            // Kind 7: the helper is only null-checked, and the listener's b() is called.
            case 7:
                {
                    com.smaato.sdk.video.ad.d helper = (com.smaato.sdk.video.ad.d) this.target;
                    v0.a listener = (v0.a) value;
                    Objects.requireNonNull(helper);
                    listener.b();
                    return;
                }
            case 8:
                {
                    // Kind 8: three d() calls on the container, each with a class key and a new
                    // object. The first passes null where the other two pass framework.d().
                    com.smaato.sdk.video.framework.c framework = (com.smaato.sdk.video.framework.c) this.target;
                    com.smaato.sdk.core.di.f dependencyContainer = (com.smaato.sdk.core.di.f) value;
                    Objects.requireNonNull(framework);
                    dependencyContainer.d(null, com.smaato.sdk.video.vast.browser.a.class, new com.smaato.sdk.core.m(5));
                    dependencyContainer.d(framework.d(), com.smaato.sdk.core.webview.f.class, new com.smaato.sdk.core.ad.m0(3));
                    dependencyContainer.d(framework.d(), com.smaato.sdk.core.webview.b.class, new com.smaato.sdk.core.o(3));
                    return;
                }
            // Kinds 9 and 10 copy a Float value into a VAST model builder field.
            case 9:
                ((com.smaato.sdk.video.vast.model.o.a) this.target).b = (Float) value;
                return;
            case 10:
                ((com.smaato.sdk.video.vast.model.z.a) this.target).e = (Float) value;
                return;
            // Default branch, also reached for kind 2: only null-checks the builder. The text
            // value is not used.
            default:
                {
                    com.smaato.sdk.video.vast.model.e0.a builder = (com.smaato.sdk.video.vast.model.e0.a) this.target;
                    String text = (String) value;
                    Objects.requireNonNull(builder);
                    return;
                }
        }
    }

    public c0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
