/*
 * Consumer that maps its construction tag to a single call on the accept argument. Tags 0 and 2
 * call stop and start on an AnalyticsListener. Tag 3 calls onUpdate on an ad controller listener
 * and tag 4 calls onReleased on a video player listener.
 */
package com.smaato.sdk.core.analytics;

import com.smaato.sdk.core.ad.AdController;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class StateActionConsumer implements Consumer {
    public final int type;

    @Override
    public final void accept(Object target) {
        switch (type) {
            // Tag 1 has no case, so it and every other unlisted tag reach this branch and send
            // onClick to a VAST element listener.
            default:
                ((VastElementPresenter.Listener) target).onClick();
                return;
            case 0:
                ((AnalyticsListener) target).stop();
                return;
            case 2:
                ((AnalyticsListener) target).start();
                return;
            case 3:
                ((AdController.Listener) target).onUpdate();
                return;
            case 4:
                ((VideoPlayer.Listener) target).onReleased();
                return;
        }
    }

    public StateActionConsumer(int type) {
        this.type = type;
    }
}
