/*
 * Chooses one of three actions by kind, casting first, second and the accepted value to the types
 * that action needs. Kind 0 registers view first on listener t with resource map second. Kind 1
 * applies the orientation properties in second through the orientation manager of presenter first,
 * using the RichMediaView's context. Every other kind wraps exception t with a UniversalAdId parse
 * message and appends it to list second as a VastError.
 */
package com.smaato.sdk.openmeasurement;

import android.view.View;

import com.smaato.sdk.core.analytics.AnalyticsListener;
import com.smaato.sdk.core.analytics.VerificationResource;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.OrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenter;
import com.smaato.sdk.richmedia.widget.RichMediaView;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.parser.VastError;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SwitchConsumer<T> implements Consumer<T>  {

    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Arguments arrive as first, kind, second; a value of the wrong type for the chosen kind fails
     * with ClassCastException at the cast in accept.
     */
    public SwitchConsumer(Object first, int kind, Object second) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void accept(T t) {
        switch (kind) {
            case 0:
                Map<String, List<VerificationResource>> map = (Map<String, List<VerificationResource>>) second;
                ((AnalyticsListener)t).registerAdView((View)first, map);
                break;
            case 1:
                OrientationProperties properties = (OrientationProperties) second;
                RichMediaView richMediaView = (RichMediaView) t;
                ((MraidPresenter)first).orientationManager.applyOrientation(richMediaView.getContext(), properties);
                break;
            default:
                VastBeaconParser parser = (VastBeaconParser) first;
                List<VastError> errors = (List<VastError>) second;
                Exception exception = (Exception) t;
                Exception parseException = new Exception("Unable to parse UniversalAdId value", exception);
                // If the parser's delegate is null, this throws before the error is added, and the
                // list stays unchanged.
                Objects.requireNonNull(parser.delegate);
                errors.add(new VastError(parseException));
                break;
        }
    }
}
