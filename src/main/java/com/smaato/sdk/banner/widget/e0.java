/*
 * Runs one of ten unrelated actions per accept(value), chosen by the kind given at construction,
 * and casts target and value to the types that kind expects. Kind 0 serves as f0's
 * presenterHandler. A d0 presenter becomes current: the previous presenter and the view are
 * processed first, then a fresh f0.b listener is attached and b() is called. Any other presenter
 * only gets m(). The other kinds store the value into a map or field, forward it to a method, or
 * register factories on a com.smaato.sdk.core.di.f value.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.v0;
import com.smaato.sdk.video.vast.parser.q2;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class e0 implements com.smaato.sdk.core.util.fi.b {
    /**
     * Kinds 0 to 8 have their own cases and any other number takes the default. Target is cast
     * only when accept() runs, so a target of the wrong type fails there with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public e0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                f0 controller = (f0) this.target;
                com.smaato.sdk.core.ad.n presenter = (com.smaato.sdk.core.ad.n) value;
                // For a presenter that is not a d0, presenterRef and listener stay unchanged.
                boolean isBannerPresenter = presenter instanceof com.smaato.sdk.core.ad.d0;
                Reference viewRef = controller.viewRef;
                if (!isBannerPresenter) {
                    presenter.m();
                    Object view = viewRef.get();
                    s errorAction = new s(0);
                    if (view != null) {
                        errorAction.accept(view);
                    }
                } else {
                    // Read before presenterRef is replaced, so t(0) acts on the old presenter; the
                    // step is skipped if that presenter has already been collected.
                    Object previous = controller.presenterRef.get();
                    t releaseAction = new t(0);
                    if (previous != null) {
                        releaseAction.accept(previous);
                    }
                    com.smaato.sdk.core.ad.d0 bannerPresenter = (com.smaato.sdk.core.ad.d0) presenter;
                    Object view = viewRef.get();
                    u resetAction = new u(0);
                    if (view != null) {
                        resetAction.accept(view);
                    }
                    // A fresh listener is created for every presenter and stored before d()
                    // attaches it, so the listener field always belongs to the current presenter.
                    controller.listener = controller.new b();
                    // Held weakly, so the controller alone does not keep the presenter alive.
                    controller.presenterRef = new WeakReference<>(bannerPresenter);
                    bannerPresenter.d(controller.listener);
                    // b() follows d(), so by then listener and presenterRef both refer to this
                    // presenter.
                    bannerPresenter.b();
                    // Read again because the weak reference may have been cleared since the
                    // earlier read.
                    Object currentView = viewRef.get();
                    e showAction = new e(1, bannerPresenter);
                    if (currentView != null) {
                        showAction.accept(currentView);
                    }
                }
                return;
            }
            // Overwrites any earlier "zip" entry.
            case 1:
                ((HashMap) this.target).put("zip", (String) value);
                return;
            case 2:
                ((com.smaato.sdk.flow.s) this.target).onError((Throwable) value);
                return;
            case 3: {
                com.smaato.sdk.richmedia.framework.c module = (com.smaato.sdk.richmedia.framework.c) this.target;
                com.smaato.sdk.core.di.f registry = (com.smaato.sdk.core.di.f) value;
                // framework.g and tracker.b are each registered twice: once under module.d() and
                // once under the fixed name string below.
                registry.d(null, com.smaato.sdk.richmedia.framework.d.class, new com.smaato.sdk.image.framework.b(1));
                registry.d(null, com.smaato.sdk.richmedia.framework.e.class,
                        new com.smaato.sdk.core.violationreporter.c(2));
                registry.d(module.d(), com.smaato.sdk.richmedia.util.d.class, new com.smaato.sdk.core.violationreporter.d(2));
                registry.d(module.d(), com.smaato.sdk.richmedia.mraid.a.class, new com.smaato.sdk.core.ad.h0(2));
                registry.d(null, com.smaato.sdk.richmedia.mraid.dataprovider.h.class, new com.smaato.sdk.core.ad.i0(3));
                registry.d(module.d(), com.smaato.sdk.richmedia.ad.e0.class, new com.smaato.sdk.core.ad.j0(2));
                registry.d(module.d(), com.smaato.sdk.core.framework.g.class, new com.smaato.sdk.core.ad.k0(3));
                registry.d(module.d(), com.smaato.sdk.richmedia.ad.tracker.b.class,
                        new com.smaato.sdk.richmedia.framework.a(module));
                registry.d("RichMediaModuleInterfaceCLOSE_BUTTON_VISIBILITY_TRACKER_DI_NAME",
                        com.smaato.sdk.core.framework.g.class, new com.smaato.sdk.core.l(3));
                registry.d("RichMediaModuleInterfaceCLOSE_BUTTON_VISIBILITY_TRACKER_DI_NAME",
                        com.smaato.sdk.richmedia.ad.tracker.b.class, new com.smaato.sdk.core.m(4));
                return;
            }
            case 4: {
                // If getMessage() returns null, a() receives null next to "setExpandProperties".
                Throwable error = (com.smaato.sdk.richmedia.mraid.exception.a) this.target;
                ((com.smaato.sdk.richmedia.mraid.bridge.a) value).a("setExpandProperties", error.getMessage());
                return;
            }
            case 5: {
                // Passes the target properties to o() on the value.
                com.smaato.sdk.richmedia.mraid.dataprovider.i properties = (com.smaato.sdk.richmedia.mraid.dataprovider.i) this.target;
                ((com.smaato.sdk.richmedia.mraid.interactor.m.b) value).o(properties);
                return;
            }
            case 6: {
                com.smaato.sdk.video.ad.d videoAd = (com.smaato.sdk.video.ad.d) this.target;
                com.smaato.sdk.core.ad.n.a listener = (v0.a) value;
                listener.j(videoAd);
                return;
            }
            case 7: {
                com.smaato.sdk.core.di.f registry = (com.smaato.sdk.core.di.f) value;
                // Only the value is used; the target is ignored for this kind.
                registry.d(null, com.smaato.sdk.video.vast.build.c0.class, new com.smaato.sdk.core.ad.o0(4));
                registry.d(null, q2.class, new com.smaato.sdk.core.browser.f(3));
                registry.b(com.smaato.sdk.core.di.f.c(new com.smaato.sdk.core.analytics.c0(4)));
                return;
            }
            case 8:
                ((com.smaato.sdk.video.vast.model.k.a) this.target).a = (String) value;
                return;
            default: {
                // Reached for kind 9 and any other number outside 0 to 8.
                com.smaato.sdk.video.vast.widget.element.l presenter = (com.smaato.sdk.video.vast.widget.element.l) this.target;
                VastElementView view = (VastElementView) value;
                // The callback captures the same presenter whose b field then receives it together
                // with the view.
                com.smaato.sdk.core.api.n callback = new com.smaato.sdk.core.api.n(13, presenter);
                presenter.b.a(view, callback);
                return;
            }
        }
    }
}
