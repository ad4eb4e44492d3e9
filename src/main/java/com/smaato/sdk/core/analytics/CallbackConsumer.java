/*
 * Consumer whose int tag, fixed at construction, picks which callback runs on the object passed to
 * accept: tag 0 calls onSkipped and tag 1 calls onProgress on an AnalyticsListener, and tag 2
 * calls onWebViewLoaded on a web view callback.
 */
package com.smaato.sdk.core.analytics;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.player.VideoPlayer;

public final class CallbackConsumer implements Consumer {
    public final int type;

    @Override
    public final void accept(Object callback) {
        switch (type) {
            // Any tag other than 0, 1 or 2, for example 5, lands here and casts to
            // VideoPlayer.Listener, so a mismatched argument throws ClassCastException.
            default:
                ((VideoPlayer.Listener) callback).onReleased();
                return;
            case 0:
                ((AnalyticsListener) callback).onSkipped();
                return;
            case 1:
                ((AnalyticsListener) callback).onProgress();
                return;
            case 2:
                ((RichMediaWebView.Callback) callback).onWebViewLoaded();
                return;
        }
    }

    public CallbackConsumer(int type) {
        this.type = type;
    }
}
