/*
 * A view that hosts a q web view in a centered container sized from the ad, with a loading overlay
 * on top. The constructor routes web view callbacks to the presenter and the ViewEventListener,
 * and gives the presenter handlers built around this view. sendAdEnvironment loads ad.html with
 * environment data, expandToDialog moves a container into a full-screen dialog, and onReady with
 * attachContainer brings the web view container back afterward. Window attach calls
 * presenter.s(this) and detach calls presenter.d().
 */
package com.smaato.sdk.richmedia.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.banner.widget.q0;
import com.smaato.sdk.core.api.l;
import com.smaato.sdk.core.util.w;
import com.smaato.sdk.core.util.x;
import com.smaato.sdk.core.util.y;
import com.smaato.sdk.richmedia.ad.b0;
import com.valrolin.lingotube.R;

import java.util.Objects;

@SuppressLint("ViewConstructor")
public final class RichMediaView extends com.smaato.sdk.core.ui.a implements com.smaato.sdk.richmedia.mraid.mvp.b {

    public static final int INITIAL_STATE;

    @NonNull
    public final q webView;
    @NonNull
    public final com.smaato.sdk.richmedia.mraid.presenter.a presenter;
    @NonNull
    public final FrameLayout loadingOverlay;
    @NonNull
    public final com.smaato.sdk.core.log.g logger;
    @NonNull
    public final b0 ad;
    @NonNull
    public final ViewEventListener listener;
    @NonNull
    public final com.smaato.sdk.richmedia.util.d mediaUtils;
    @NonNull
    public final FrameLayout webViewContainer;

    /**
     * When set, onReady passes it to the cleanup consumer. This field is not cleared in that
     * method.
     */
    @Nullable
    public q expandedWebView;
    /**
     * A non-null controls or expandedDialog tells attachContainer that an expansion happened and
     * the container must be moved back.
     */
    @Nullable
    public h controls;
    @Nullable
    public f expandedDialog;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Only logger, context, ad and mediaUtils are null-checked here. The listener, webView and
     * presenter reach the constructor unchecked.
     */
    @NonNull
    @CheckResult
    public static RichMediaView create(@NonNull final com.smaato.sdk.core.log.g logger,
                                       @NonNull final Context context,
                                       @NonNull final b0 ad,
                                       @NonNull final ViewEventListener listener,
                                       @NonNull final com.smaato.sdk.richmedia.util.d mediaUtils,
                                       @NonNull final q webView,
                                       @NonNull final com.smaato.sdk.richmedia.mraid.presenter.e presenter) {
        Objects.requireNonNull(logger);
        Objects.requireNonNull(context);
        Objects.requireNonNull(ad);
        Objects.requireNonNull(mediaUtils);
        return new RichMediaView(logger, context, ad, listener, mediaUtils, webView, presenter);
    }

    public RichMediaView(@NonNull com.smaato.sdk.core.log.g logger,
                         @NonNull Context context,
                         @NonNull b0 ad,
                         @NonNull ViewEventListener listener,
                         @NonNull com.smaato.sdk.richmedia.util.d mediaUtils,
                         @NonNull q webView,
                         @NonNull com.smaato.sdk.richmedia.mraid.presenter.e presenter) {
        super(context);
        this.logger = logger;
        this.ad = ad;
        this.listener = listener;
        this.mediaUtils = mediaUtils;
        this.presenter = presenter;
        this.webView = webView;

        // ad.width and ad.height go through x.a with the context, and the two results size both
        // the container and this view's own layout params.
        int width = x.a(context, ad.width);
        int height = x.a(context, ad.height);

        webViewContainer = new FrameLayout(context);
        // The container is centered at the computed size instead of stretching to fill this view.
        addView(webViewContainer, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));

        // Every web view callback is forwarded. a() calls presenter.g() before onWidgetAttached,
        // and l(url, reExpand) goes only to the presenter. The other callbacks go only to the
        // listener, with c(url) adding this view as the source.
        webView.listener = new q.c() {
            @Override
            public final void a() {
                RichMediaView richMediaView = RichMediaView.this;
                richMediaView.presenter.g();
                richMediaView.listener.onWidgetAttached(RichMediaView.this);
            }

            @Override
            public final void b() {
                RichMediaView.this.listener.onAdDismissed();
            }

            @Override
            public final void c() {
                RichMediaView.this.listener.onAdLoaded();
            }

            @Override
            public final void c(@NonNull String url) {
                listener.onUrlOpened(RichMediaView.this, url);
            }

            @Override
            public final void f(@NonNull String errorCode, @NonNull String errorMessage) {
                listener.onAdError(errorCode, errorMessage);
            }

            @Override
            public final void l(@NonNull String url, boolean reExpand) {
                RichMediaView.this.presenter.l(url, reExpand);
            }
        };
        webView.setId(R.id.webView);
        // The web view fills the container. The overlay is added after it and so draws on top.
        webViewContainer.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The overlay is added after the web view, so it draws above it. It stays GONE until
        // setLoadingVisible(true).
        loadingOverlay = createLoadingOverlay(getContext());
        loadingOverlay.setVisibility(GONE);
        webViewContainer.addView(loadingOverlay);
        // This view's layout params match the container's size and centering, so both use the
        // converted ad dimensions.
        setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        // Five presenter handlers are built here, each holding this view. Three of them (j, h and
        // k) also hold the web view, and h and the com.smaato.sdk.core.ad.j handler also hold the
        // listener.
        this.presenter.m =
                new j(this, webView);
        this.presenter.o =
                new com.smaato.sdk.core.ad.h(2, this, webView, listener);
        this.presenter.n_2 = new com.smaato.sdk.core.ad.j(
                this, 1, listener);
        this.presenter.p_2 =
                new k(this, 0, webView);
        this.presenter.q =
                new l(4, this);
        // Presenter errors reach the same listener.onAdError that the web view's f() callback
        // uses.
        this.presenter.errorListener = (errorCode, errorMessage) -> listener.onAdError(errorCode, errorMessage);
    }

    @NonNull
    private static FrameLayout createLoadingOverlay(@NonNull final Context context) {
        final FrameLayout loadingOverlay = new FrameLayout(context);

        loadingOverlay.setBackgroundResource(R.color.smaato_sdk_richmedia_ui_semitransparent);
        loadingOverlay.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Setting a click listener makes the overlay clickable. While it is visible, it takes the
        // touches that would otherwise reach the web view beneath it.
        loadingOverlay.setOnClickListener(new i());

        final ProgressBar progressBar = new ProgressBar(context);

        final FrameLayout.LayoutParams progressBarLayoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                );

        progressBar.setIndeterminateDrawable(
                loadingOverlay.getResources().getDrawable(R.drawable.smaato_sdk_richmedia_progress_bar));
        progressBar.setLayoutParams(progressBarLayoutParams);

        loadingOverlay.addView(progressBar);

        return loadingOverlay;
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden overlay takes no layout space and receives
     * no touches.
     */
    public final void setLoadingVisible(boolean loadingVisible) {
        w.d();
        loadingOverlay.setVisibility(loadingVisible ? VISIBLE : GONE);
    }

    /**
     * Builds the MRAID environment from the package name and the ad request's app name, test-mode
     * flag and mnc, then sends it with ad.html to the web view.
     */
    public final void sendAdEnvironment() {
        w.d();
        String packageName = getContext().getPackageName();
        com.smaato.sdk.core.api.b adRequest = ad.a_4.a;
        // Only packageName and ad.a_4.a are checked. appName, the test-mode Boolean and the mnc
        // Integer are boxed values passed on unchecked.
        Objects.requireNonNull(packageName);
        Objects.requireNonNull(adRequest);
        String appName = adRequest.r();
        Boolean smaatoSdkTestMode = adRequest.s();
        Integer mnc = adRequest.j();

        // The first argument is a fixed string literal, not a value read from the ad or its
        // request.
        com.smaato.sdk.richmedia.mraid.dataprovider.c mraidEnv =
                new com.smaato.sdk.richmedia.mraid.dataprovider.c(
                        "21.2.1",
                        packageName,
                        appName,
                        smaatoSdkTestMode,
                        mnc
                );
        // The same ad.html from the ad is sent together with the environment object in one call.
        webView.c(ad.html, mraidEnv);
    }

    /**
     * Each call creates a new f and stores it in expandedDialog, replacing any earlier reference.
     * ExpandListener calls this with the expanded web view and true.
     */
    public final void expandToDialog(@NonNull ViewGroup container, boolean enableBackButtonByDefault) {
        expandedDialog = new f();

        final DialogConfig dialogConfig = new DialogConfig(this, enableBackButtonByDefault);
        final b dialogView = new b(container.getContext());
        // The c handler gets the dialog wrapper, the config and the view before the dialog itself
        // exists. f.dialog is assigned further down.
        dialogView.u = new com.smaato.sdk.richmedia.widget.c(expandedDialog, dialogConfig, dialogView);
        // y.b(container) runs before the addView below, because Android's addView throws if the
        // child still has a parent.
        y.b(container);
        dialogView.s.addView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The dialog uses a full-screen no-title theme, and touches outside it do not cancel it.
        // Its show listener d and key listener e both get dialogConfig and dialogView, and e also
        // gets the f wrapper.
        expandedDialog.dialog = new Dialog(container.getContext(), android.R.style.Theme_NoTitleBar_Fullscreen);
        expandedDialog.dialog.setContentView(dialogView);
        expandedDialog.dialog.setCanceledOnTouchOutside(false);
        expandedDialog.dialog.setOnShowListener(new com.smaato.sdk.richmedia.widget.d(dialogConfig, dialogView));
        expandedDialog.dialog.setOnKeyListener(new e(expandedDialog, dialogConfig, dialogView));
        expandedDialog.dialog.show();
    }

    /**
     * The container is reattached first, then any expanded web view goes to the cleanup consumer,
     * then presenter.f() runs. Finally, a task built around the main web view is posted to w.e()
     * to run 1000 ms later.
     */
    public final void onReady() {
        w.d();
        attachContainer();
        final q expandedWebView = this.expandedWebView;
        final q0 webViewCleanupConsumer = new q0(5);
        if (expandedWebView != null) {
            webViewCleanupConsumer.accept(expandedWebView);
        }
        presenter.f();
        w.e().postDelayed(new androidx.core.widget.d(
                        2, webView),
                1000
        );
    }

    /**
     * The container is moved only when an expansion left controls or a dialog behind. On a plain
     * view both are null, so it stays where it is.
     */
    public final void attachContainer() {
        // move the web view container back into this view after an expansion
        if (controls != null || expandedDialog != null) {
            y.b(webViewContainer);
            addView(webViewContainer);
            // The completion is not run here. It is handed to a pre-draw listener on the
            // container, so it is tied to the next draw pass after the re-add.
            final androidx.core.app.a completion = new androidx.core.app.a(
                    2, this);
            webViewContainer.getViewTreeObserver().addOnPreDrawListener(
                    new com.smaato.sdk.richmedia.mraid.c(webViewContainer, completion));
        }
        // The fields are read into locals, and each consumer runs only for a non-null value. Both
        // can run in the same call.
        final h controls = this.controls;
        final com.smaato.sdk.core.api.n controlsConsumer = new com.smaato.sdk.core.api.n(8, this);
        if (controls != null) {
            controlsConsumer.accept(controls);
        }
        final f expandedDialog = this.expandedDialog;
        final com.smaato.sdk.banner.widget.n dialogConsumer = new com.smaato.sdk.banner.widget.n(8, this);
        if (expandedDialog != null) {
            dialogConsumer.accept(expandedDialog);
        }
    }

    /**
     * The presenter gets this view each time it is attached and is told by presenter.d() on each
     * detach, so repeated attach cycles reach it every time.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.s(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.d();
    }

    /**
     * Callbacks raised toward the host. In the shown code they are called by the constructor's web
     * view listener, the presenter error handler, ExpandListener and ControlsListener.
     */
    public interface ViewEventListener {

        void onReady();

        void onUrlOpened(@NonNull RichMediaView richMediaView, @NonNull String url);

        void onWidgetAttached(@NonNull RichMediaView richMediaView);

        void onWebViewExpanded(@NonNull q richMediaWebView);

        void onAdError(@Nullable String errorCode, @Nullable String errorMessage);

        void onAdDismissed();

        void onButtonClicked(@Nullable View view);

        void onCloseClicked(@Nullable View view);

        void onAdLoaded();

        void onAdClosed();

        void onAdExpanded();

        void onAdResumed();
    }
}
