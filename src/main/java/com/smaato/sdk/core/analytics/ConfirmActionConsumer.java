/*
 * Consumer that fires one event, chosen by its construction tag, on the object handed to accept.
 * Tag 0 sends onCompleted to an AnalyticsListener and tag 1 sends onImpression to an ad presenter
 * listener. Tag 2 sends onReady, tag 3 sends a JS_CONFIRM_DIALOG web view event and tag 4 sends
 * onStarted to a video player listener.
 */
package com.smaato.sdk.core.analytics;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;

public final class ConfirmActionConsumer implements Consumer {
    public final int type;

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                ((AnalyticsListener) obj).onCompleted();
                return;
            case 1:
                ((AdPresenter.Listener) obj).onImpression();
                return;
            case 2:
                ((RichMediaAdContentView.Callback) obj).onReady();
                return;
            case 3:
                RichMediaWebView.Callback webViewCallback = (RichMediaWebView.Callback) obj;
                // The value read here is not used.
                int flagsValue = RichMediaWebView.Flags.value;
                // The event data is an empty string; only the event name differs from the alert
                // and prompt dialog events sent by the sibling consumers.
                webViewCallback.handleWebViewEvent("JS_CONFIRM_DIALOG", "");
                return;
            case 4:
                ((VideoPlayer.Listener) obj).onStarted();
                return;
            // Tags of 5 and above, or negative tags, fall here and unmute playback through
            // PlaybackEvents.
            default:
                ((VideoPlayerPresenter.PlaybackEvents) obj).onUnmuted();
                return;
        }
    }

    public ConfirmActionConsumer(int type) {
        this.type = type;
    }
}
