/*
 * Consumer whose construction tag chooses one action on the accept argument. Tags 0 and 3 send
 * onFailed and onStopped to an AnalyticsListener, and tag 1 notifies a lifecycle observer. Tag 2
 * tears down an HttpURLConnection and tag 4 sends a JS_ALERT_DIALOG web view event.
 */
package com.smaato.sdk.core.analytics;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.player.VideoPlayer;

import java.net.HttpURLConnection;

public final class MixedActionConsumer implements Consumer {
    public final int type;

    @Override
    public final void accept(Object target) {
        switch (type) {
            case 0:
                ((AnalyticsListener) target).onFailed();
                return;
            case 1:
                ((Lifecycle.Observer) target).onChanged();
                return;
            case 2:
                // Both streams are closed before disconnect. A connection without an error body
                // returns null from getErrorStream, and the resulting NullPointerException is
                // absorbed by the catch.
                HttpURLConnection httpURLConnection = (HttpURLConnection) target;
                // Errors while closing the streams are ignored.
                try {
                    httpURLConnection.getInputStream().close();
                } catch (Exception ignored) {
                }
                try {
                    httpURLConnection.getErrorStream().close();
                } catch (Exception ignored2) {
                }
                httpURLConnection.disconnect();
                return;
            case 3:
                ((AnalyticsListener) target).onStopped();
                return;
            case 4:
                RichMediaWebView.Callback webViewCallback = (RichMediaWebView.Callback) target;
                // The value read here is not used.
                int flagsValue = RichMediaWebView.Flags.value;
                webViewCallback.handleWebViewEvent("JS_ALERT_DIALOG", "");
                return;
            // Any other tag, such as 5 or -1, sends onCompleted to a video player listener.
            default:
                ((VideoPlayer.Listener) target).onCompleted();
                return;
        }
    }

    public MixedActionConsumer(int type) {
        this.type = type;
    }
}
