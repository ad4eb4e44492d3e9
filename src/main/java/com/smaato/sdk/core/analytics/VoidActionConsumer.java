/*
 * Consumer whose tag selects one call on the accept argument. Tag 0 resumes an AnalyticsListener
 * and tag 2 stops an OpenMeasurementTracker. Tags 3 and 4 both make a RichMediaView send its ad
 * environment.
 */
package com.smaato.sdk.core.analytics;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OpenMeasurementTracker;
import com.smaato.sdk.richmedia.widget.RichMediaView;
import com.smaato.sdk.video.vast.player.VideoPlayer;

public final class VoidActionConsumer implements Consumer {
    public final int type;

    @Override
    public final void accept(Object target) {
        switch (type) {
            // Tag 1 and any unlisted tag pause a VideoPlayer.Listener.
            default:
                ((VideoPlayer.Listener) target).onPaused();
                return;
            case 0:
                ((AnalyticsListener) target).onResumed();
                return;
            case 2:
                ((OpenMeasurementTracker) target).stop();
                return;
            case 3:
                ((RichMediaView) target).sendAdEnvironment();
                return;
            case 4:
                ((RichMediaView) target).sendAdEnvironment();
                return;
        }
    }

    public VoidActionConsumer(int type) {
        this.type = type;
    }
}
