package com.smaato.sdk.banner.widget;

import android.app.Dialog;
import android.webkit.WebView;

import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.v0;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Consumer whose behaviour is chosen by the kind code, fixed at construction. target holds the
 * object each branch works on, and item is cast to the type that branch expects, so a kind paired
 * with the wrong argument fails with ClassCastException.
 */
public final class n implements com.smaato.sdk.core.util.fi.b {
    
    public final int kind;
    public final Object target;
    
    @Override
    public final void accept(Object item) {
        switch (kind) {
            case 0: {
                final f0 bannerFlowController = (f0) target;
                final Throwable exception = (Throwable) item;
                // A throwable that is not an AdLoaderException returns here without being reported
                // to the widget or retried.
                if (exception instanceof AdLoaderException) {
                    final AdLoaderException adLoaderException = (AdLoaderException) exception;
                    final com.smaato.sdk.core.ad.i.d adLoaderError = adLoaderException.s;
                    // A cancelled load is only logged. No error reaches the widget and no retry is
                    // scheduled.
                    if (adLoaderError == com.smaato.sdk.core.ad.i.d.CANCELLED) {
                        bannerFlowController.logger.b(com.smaato.sdk.core.log.d.WIDGET, "Ignoring AdLoader adLoaderException: %s", adLoaderException);
                    } else {
                        Objects.requireNonNull(adLoaderError, "Parameter adLoaderError cannot be null for BannerErrorMapperUtil::map");
                        final a errorCode;
                        // Several loader errors collapse onto one widget error code. Any error
                        // without its own case becomes INTERNAL_ERROR, so adding a loader error
                        // never leaves errorCode unset.
                        switch (l.$SwitchMap$com$smaato$sdk$core$ad$i$d[adLoaderError.ordinal()]) {
                            case 1:
                            case 2: {
                                errorCode = a.NO_AD_AVAILABLE;
                                break;
                            }
                            case 3: {
                                errorCode = a.INVALID_REQUEST;
                                break;
                            }
                            case 4:
                            case 5: {
                                errorCode = a.NETWORK_ERROR;
                                break;
                            }
                            case 6: {
                                errorCode = a.CREATIVE_RESOURCE_EXPIRED;
                                break;
                            }
                            default: {
                                errorCode = a.INTERNAL_ERROR;
                                break;
                            }
                        }
                        // Report the mapped error to the widget, if it is still there
                        final Object bannerWidget = bannerFlowController.viewRef.get();
                        final v notifyError = new v(0, errorCode);
                        if (bannerWidget != null) {
                            notifyError.accept(bannerWidget);
                        }
                        // Decide whether and how the load is retried
                        switch (f0$a.$SwitchMap$com$smaato$sdk$core$ad$i$d[adLoaderError.ordinal()]) {
                            case 6:
                            case 7: {
                                final com.smaato.sdk.core.network.t networkMonitor = bannerFlowController.networkMonitor;
                                // If networkMonitor.a() is true, reloadTask is retried
                                // after a fixed 30 seconds (30000 ms). Otherwise an interactor is
                                // registered with the network monitor instead of a timer.
                                if (networkMonitor.a()) {
                                    bannerFlowController.appBackgroundDetector.a("Auto-retry", bannerFlowController.reloadTask, TimeUnit.SECONDS.toMillis(30L), null);
                                    break;
                                }
                                // The interactor is kept in networkListener so that r.apply can
                                // unregister it from networkMonitor.listeners before the next request starts.
                                final com.smaato.sdk.richmedia.mraid.interactor.b interactor = bannerFlowController.networkListener = 
                                		new com.smaato.sdk.richmedia.mraid.interactor.b(2, bannerFlowController);
                                networkMonitor.listeners.add(interactor);
                                break;
                            }
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            // These error kinds are reported to the widget but are never retried.
                            case 14: {
                                break;
                            }
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {
                                // These error kinds store reloadTask in k and hand it to autoReloadTimer, instead of
                                // taking the connectivity-based retry path used above.
                                bannerFlowController.k.set(bannerFlowController.reloadTask);
                                bannerFlowController.autoReloadTimer.schedule(bannerFlowController.reloadTask);
                                break;
                            }
                            default: {
                                // Errors outside the handled cases are logged and otherwise
                                // dropped after the widget has been notified.
                                bannerFlowController.logger.c(com.smaato.sdk.core.log.d.WIDGET, "unexpected errorType %s", adLoaderError);
                                break;
                            }
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                final com.smaato.sdk.core.api.b.a builder = (com.smaato.sdk.core.api.b.a) target;
                // Each value set is copied into a new LinkedHashSet, so keyValues never shares a set with
                // the source. LinkedHashMap keeps the source's key order.
                final Set<Map.Entry<String, Set<String>>> entries = ((com.smaato.sdk.core.e) item).keyValues.entrySet();
                final LinkedHashMap hashMap = new LinkedHashMap(entries.size());
                for (Map.Entry entry : entries) {
                    hashMap.put(entry.getKey(), new LinkedHashSet((Collection) entry.getValue()));
                }
                builder.keyValues = hashMap;
                return;
            }
            case 2: {
                final com.smaato.sdk.core.analytics.i.a callback = (com.smaato.sdk.core.analytics.i.a) target;
                ((com.smaato.sdk.core.analytics.i) item).l(callback);
                return;
            }
            case 3: {
                final HashMap map = (HashMap) target;
                // The integer is stored as decimal text, so 2 becomes "2". A null item picks
                // String.valueOf(Object) and stores "null".
                map.put("geotype", String.valueOf((Integer) item));
                return;
            }
            case 4:
                ((com.smaato.sdk.flow.s) target).onError((Throwable) item);
                return;
            case 5:
            	((com.smaato.sdk.openmeasurement.g) item).b((WebView) target);
                return;
            case 6: {
                final com.smaato.sdk.core.ad.n.a listener = (com.smaato.sdk.core.ad.d0.a) item;
                listener.a();
                return;
            }
            case 7: {
                final com.smaato.sdk.core.ad.n.a listener = (v0.a) item;
                listener.s();
                return;
            }
            case 8: {
                final com.smaato.sdk.richmedia.widget.m richMediaView = (com.smaato.sdk.richmedia.widget.m) target;
                final com.smaato.sdk.richmedia.widget.f expandedDialog = (com.smaato.sdk.richmedia.widget.f) item;
                final Dialog dialog = expandedDialog.dialog;
                final g dialogAction = new g(6, expandedDialog);
                // The holder may have no dialog. Only an existing dialog is passed to the action,
                // while the view's expandedDialog is cleared in both cases.
                if (dialog != null) {
                    dialogAction.accept(dialog);
                }
                richMediaView.expandedDialog = null;
                return;
            }
            case 9:
                ((com.smaato.sdk.video.vast.model.f.a) target).a = (String) item;
                return;
            case 10:
                ((com.smaato.sdk.video.vast.model.w.a) target).f = (String) item;
                return;
            default: {
                final com.smaato.sdk.video.vast.player.c0 playerEventListener = (com.smaato.sdk.video.vast.player.c0) target;
                final com.smaato.sdk.core.tracker.d tracker = (com.smaato.sdk.core.tracker.d) item;
                tracker.b();
                // e is cleared only after tracker.b() returns, so an exception from b() leaves e
                // set.
                playerEventListener.e.set(null);
            }
        }
    }
    
    public n(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
