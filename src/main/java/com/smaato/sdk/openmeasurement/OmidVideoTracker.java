/*
 * Feeds ad playback events into an Open Measurement (OMID) ad session. registerAdView must run
 * first: it builds adSession from a configuration plus the partner, script and verification
 * resources, passes it the owner view, and creates adEvents and videoEvents. Every other method
 * reads one of those fields and does nothing while it is null. Most events go through small
 * Consumer objects built with an integer selector, while completion, volume changes and clicks
 * build their payloads here for the session's statePublisher. Most checks throw
 * IllegalArgumentException or IllegalStateException; the null checks in registerAdView throw
 * NullPointerException.
 */
package com.smaato.sdk.openmeasurement;

import android.view.View;

import com.smaato.sdk.banner.framework.FrameworkConsumer;
import com.smaato.sdk.banner.widget.CleanupConsumer;
import com.smaato.sdk.banner.widget.FinishConsumer;
import com.smaato.sdk.core.analytics.AnalyticsConsumer;
import com.smaato.sdk.core.analytics.AnalyticsListener;
import com.smaato.sdk.core.analytics.VerificationResource;
import com.smaato.sdk.core.api.ApiConsumer;
import com.smaato.sdk.core.api.ApiEventConsumer;
import com.smaato.sdk.core.api.ApiSessionConsumer;
import com.smaato.sdk.core.browser.BrowserConsumer;
import com.smaato.sdk.core.network.NetworkConsumer;
import com.smaato.sdk.core.network.execution.ActionConsumer;
import com.smaato.sdk.core.tracker.TrackerConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class OmidVideoTracker implements AnalyticsListener {

    public final com.iab.omid.library.smaato.adsession.g partner;
    public final String scriptContent;
    /**
     * The constructor fixes this to an empty string, so the 256-character limit checked in
     * registerAdView is never exceeded.
     */
    public final String customReferenceData;
    public final VerificationMapper verificationMapper;
    /**
     * Null until registerAdView runs; until then stopTracking, startTracking and
     * addFriendlyObstruction do nothing.
     */
    public com.iab.omid.library.smaato.adsession.i adSession;
    public com.iab.omid.library.smaato.adsession.a adEvents;
    /**
     * Set only at the end of registerAdView, after all its checks pass; the playback methods skip
     * their work while it is null.
     */
    public com.iab.omid.library.smaato.adsession.video.e videoEvents;

    public OmidVideoTracker(com.iab.omid.library.smaato.adsession.g partner, String scriptContent,
                            VerificationMapper verificationMapper) {
        this.partner = partner;
        this.scriptContent = scriptContent;
        this.customReferenceData = "";
        this.verificationMapper = verificationMapper;
    }

    @Override
    public final void trackLoaded(AnalyticsListener.Callback callback) {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        // The callback is stored in the ApiConsumer; if videoEvents is null, nothing here hands it
        // on.
        ApiConsumer consumer = new ApiConsumer(2, callback);
        if (events != null) {
            consumer.accept(events);
        }
    }

    @Override
    public final void trackStarted(float duration, float volume) {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        // Example: trackStarted(0f, 0.5f) after registration throws IllegalArgumentException from
        // VideoStartEvent, while before registration the same call returns quietly because the
        // duration is never checked.
        VideoStartEvent startEvent = new VideoStartEvent(duration, volume);
        if (events != null) {
            startEvent.accept(events);
        }
    }

    @Override
    public final void trackImpression() {
        // The impression goes through adEvents rather than videoEvents; both are created in
        // registerAdView.
        com.iab.omid.library.smaato.adsession.a events = this.adEvents;
        CleanupConsumer consumer = new CleanupConsumer(2);
        if (events != null) {
            consumer.accept(events);
        }
    }

    @Override
    public final void trackPaused() {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        FrameworkConsumer consumer = new FrameworkConsumer(2);
        if (events != null) {
            consumer.accept(events);
        }
    }

    @Override
    public final void trackResumed() {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        FinishConsumer consumer = new FinishConsumer(3);
        if (events != null) {
            consumer.accept(events);
        }
    }

    @Override
    public final void stopTracking() {
        com.iab.omid.library.smaato.adsession.i session = this.adSession;
        NetworkConsumer consumer = new NetworkConsumer(3);
        if (session != null) {
            consumer.accept(session);
        }
    }

    @Override
    public final void startTracking() {
        com.iab.omid.library.smaato.adsession.i session = this.adSession;
        // This consumer receives the tracker itself as well as the session.
        ApiSessionConsumer consumer = new ApiSessionConsumer(1, this);
        if (session != null) {
            consumer.accept(session);
        }
    }

    @Override
    public final void trackFirstQuartile() {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        // The quartile, pause, resume and buffer methods share one shape: build the consumer, then
        // apply it only if registration produced videoEvents.
        BrowserConsumer consumer = new BrowserConsumer(2);
        if (events != null) {
            consumer.accept(events);
        }
    }

    @Override
    public final void trackBufferFinish() {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        ApiEventConsumer consumer = new ApiEventConsumer(5);
        if (events != null) {
            consumer.accept(events);
        }
    }

    @Override
    public final void trackCompleted() {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        if (events != null) {
            // Takes the session from videoEvents and passes the event name "complete" to its
            // statePublisher without building a payload object.
            com.iab.omid.library.smaato.adsession.i session = events.adSession;
            androidx.core.content.g.f(session);
            session.statePublisher.b("complete");
        }
    }

    @Override
    public final void addFriendlyObstruction(View playerView) {
        com.iab.omid.library.smaato.adsession.b session = this.adSession;
        // Obstruction views can be added only once adSession exists; earlier calls are dropped.
        if (session != null) {
            session.a(playerView);
        }
    }

    @Override
    public final void registerAdView(View ownerView, Map<String, List<VerificationResource>> resources) {
        // The impression owner is fixed to NATIVE, and the same value is later compared with the
        // session's configured owner.
        final com.iab.omid.library.smaato.adsession.f owner = com.iab.omid.library.smaato.adsession.f.NATIVE;
        if (owner.equals(com.iab.omid.library.smaato.adsession.f.NONE)) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        com.iab.omid.library.smaato.adsession.c adSessionConfiguration = new com.iab.omid.library.smaato.adsession.c(owner);

        // Resources are looked up under the key "omid"; a missing entry becomes an empty list, so
        // the mapper always receives a non-null list.
        final List<VerificationResource> verificationResources = resources.get("omid");
        final List<VerificationResource> resourceList =
                verificationResources == null ? Collections.emptyList() : verificationResources;
        ArrayList scriptResources = verificationMapper.apply(resourceList);
        // These checks throw NullPointerException, which is not one of the types
        // SafeVideoTracker.runSafely catches.
        Objects.requireNonNull(partner, "Partner is null");
        Objects.requireNonNull(scriptContent, "OM SDK JS script content is null");
        if (customReferenceData != null && customReferenceData.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        }

        // Each call assigns a fresh adSession and adEvents before the checks below, so if one of
        // those checks throws, videoEvents keeps its previous value.
        adSession = com.iab.omid.library.smaato.adsession.b.b(
                adSessionConfiguration,
                new com.iab.omid.library.smaato.adsession.d(
                        partner,
                        null,
                        scriptContent,
                        scriptResources,
                        customReferenceData
                )
        );
        // ownerView is passed to the new session before adEvents is created from it.
        adSession.d(ownerView);
        adEvents = com.iab.omid.library.smaato.adsession.a.a(adSession);

        final com.iab.omid.library.smaato.adsession.i session = adSession;
        Objects.requireNonNull(session, "AdSession is null");
        // A session whose configured impression owner differs from the owner chosen above is
        // rejected with the JavaScript-session message.
        if (owner != session.configuration.impressionOwner) {
            throw new IllegalStateException("Cannot create VideoEvents for JavaScript AdSession");
        }
        // A session whose started flag is already set is rejected, so video events must be created
        // before that flag is set.
        if (session.started) {
            throw new IllegalStateException("AdSession is started");
        }
        androidx.core.content.g.e(session);
        com.iab.omid.library.smaato.publisher.a statePublisher = session.statePublisher;
        // Only one VideoEvents object is allowed per statePublisher; the new one is stored both
        // there and in videoEvents, so the track methods and the session share it.
        if (statePublisher.videoEvents != null) {
            throw new IllegalStateException("VideoEvents already exists for AdSession");
        }
        videoEvents = statePublisher.videoEvents = new com.iab.omid.library.smaato.adsession.video.e(session);
    }

    @Override
    public final void trackVolumeChange(float volume) {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        if (events != null) {
            // The volume goes to video.e.a before the payload is built, as it does at the start of
            // VideoStartEvent.accept.
            com.iab.omid.library.smaato.adsession.video.e.a(volume);
            com.iab.omid.library.smaato.adsession.i session = events.adSession;
            androidx.core.content.g.f(session);
            JSONObject object = new JSONObject();
            // The payload is built with the keys videoPlayerVolume and deviceVolume, the latter
            // read from b.f.a(), and is handed to statePublisher.c under the name volumeChange.
            com.iab.omid.library.smaato.d.a.b(object, "videoPlayerVolume", volume);
            com.iab.omid.library.smaato.d.a.b(object, "deviceVolume", com.iab.omid.library.smaato.b.f.a().deviceVolume);
            session.statePublisher.c(object, "volumeChange");
        }
    }

    @Override
    public final void trackVideoClicked() {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        if (events != null) {
            com.iab.omid.library.smaato.adsession.video.a interactionType = com.iab.omid.library.smaato.adsession.video.a.CLICK;
            com.iab.omid.library.smaato.adsession.i session = events.adSession;
            androidx.core.content.g.f(session);
            JSONObject object = new JSONObject();
            // The interaction type is fixed to CLICK and sent under the event name
            // adUserInteraction.
            com.iab.omid.library.smaato.d.a.b(object, "interactionType", interactionType);
            session.statePublisher.c(object, "adUserInteraction");
        }
    }

    @Override
    public final void trackBufferStart() {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        TrackerConsumer consumer = new TrackerConsumer(1);
        if (events != null) {
            consumer.accept(events);
        }
    }

    @Override
    public final void trackThirdQuartile() {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        AnalyticsConsumer consumer = new AnalyticsConsumer(2);
        if (events != null) {
            consumer.accept(events);
        }
    }

    @Override
    public final void trackMidPoint() {
        com.iab.omid.library.smaato.adsession.video.e events = this.videoEvents;
        ActionConsumer consumer = new ActionConsumer(1);
        if (events != null) {
            consumer.accept(events);
        }
    }
}
