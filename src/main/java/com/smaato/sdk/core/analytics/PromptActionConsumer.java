/*
 * Consumer that runs one of eight actions, picked by the tag given at construction. The actions
 * are: reporting an error, starting a rich-media ad tracker, a state-change callback, a prompt
 * dialog event, registering two visibility factories in a DiRegistry, and resume or mute playback
 * events. The argument passed to accept must match the type its tag expects, or the cast throws
 * ClassCastException.
 */
package com.smaato.sdk.core.analytics;

import com.smaato.sdk.banner.framework.BannerFactories;
import com.smaato.sdk.banner.framework.BannerModuleFactories;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.framework.VisibilityConfig;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.ThreadUtils;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaAdTracker;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;

public final class PromptActionConsumer implements Consumer {
    public final int type;

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                ((AnalyticsListener) obj).onError();
                return;
            // Tag 1 does the same as tag 0: both call onError on an AnalyticsListener.
            case 1:
                ((AnalyticsListener) obj).onError();
                return;
            case 2:
                RichMediaAdTracker tracker = (RichMediaAdTracker) obj;
                // The thread check runs before the tracker is touched, and started is already true
                // by the time update runs.
                ThreadUtils.checkThread();
                tracker.started = true;
                tracker.update();
                return;
            case 3:
                ((MraidInteractor.Callback) obj).onStateChanged();
                return;
            case 4:
                RichMediaWebView.Callback webViewCallback = (RichMediaWebView.Callback) obj;
                // The value read here is not used.
                int flagsValue = RichMediaWebView.Flags.value;
                webViewCallback.handleWebViewEvent("JS_PROMPT_DIALOG", "");
                return;
            case 5:
                DiRegistry registry = (DiRegistry) obj;
                // Both factories are registered under the same name, VAST_ELEMENT_VISIBILITY, and
                // told apart by class: VisibilityConfig first, then VisibilityTrackerCreator.
                registry.registerFactory(
                        "VAST_ELEMENT_VISIBILITY",
                        VisibilityConfig.class,
                        new BannerFactories(10));
                registry.registerFactory(
                        "VAST_ELEMENT_VISIBILITY",
                        VisibilityTrackerCreator.class,
                        new BannerModuleFactories(8));
                return;
            case 6:
                ((VideoPlayer.Listener) obj).onResumed();
                return;
            // Tags from 7 upward, and negative tags, mute playback through PlaybackEvents.
            default:
                ((VideoPlayerPresenter.PlaybackEvents) obj).onMuted();
                return;
        }
    }

    public PromptActionConsumer(int type) {
        this.type = type;
    }
}
