/*
 * Sends the start event for video events, carrying the duration, the player volume and the device
 * volume. A duration of zero or less is rejected first with IllegalArgumentException: 0.0 or -2.5
 * throws, while 0.1 proceeds. The volume then goes through video.e.a, after which the payload is
 * built and handed to the session's statePublisher under the name "start".
 */
package com.smaato.sdk.openmeasurement;

import com.smaato.sdk.core.util.fi.Consumer;

import org.json.JSONObject;

public final class VideoStartEvent implements Consumer<com.iab.omid.library.smaato.adsession.video.e> {

    public final float duration;
    public final float volume;

    public VideoStartEvent(float duration, float volume) {
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public final void accept(com.iab.omid.library.smaato.adsession.video.e videoEvents) {
        if (duration <= 0.0F) {
            throw new IllegalArgumentException("Invalid Video duration");
        }
        com.iab.omid.library.smaato.adsession.video.e.a(volume);
        com.iab.omid.library.smaato.adsession.i session = videoEvents.adSession;
        androidx.core.content.g.f(session);
        JSONObject object = new JSONObject();
        com.iab.omid.library.smaato.d.a.b(object, "duration", duration);
        com.iab.omid.library.smaato.d.a.b(object, "videoPlayerVolume", volume);
        com.iab.omid.library.smaato.d.a.b(object, "deviceVolume", com.iab.omid.library.smaato.b.f.a().deviceVolume);
        session.statePublisher.c(object, "start");
    }
}
