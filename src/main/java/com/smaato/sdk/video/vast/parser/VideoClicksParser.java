/*
 * Reads a VideoClicks element. parseTags visits the ClickThrough, ClickTracking and CustomClick
 * children, and ClickElementDispatcher fills the builder and the two beacon lists, which are the
 * same lists assigned to the builder fields. Both lists pass through copyList before the model is
 * built. No field is required, so a VideoClicks is always returned along with the collected
 * errors.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Beacon;
import com.smaato.sdk.video.vast.model.VideoClicks;
import java.util.ArrayList;
import java.util.List;

public final class VideoClicksParser implements ElementParser<VideoClicks> {
    public static final String[] CLICK_TAGS = {"ClickThrough", "ClickTracking", "CustomClick"};

    @Override
    public final ParseResult<VideoClicks> parse(VastXmlReader parser) {
        VideoClicks.Builder builder = new VideoClicks.Builder();
        List<VastError> errors = new ArrayList<>();
        ArrayList<Beacon> clickTrackings = new ArrayList<>();
        builder.clickTrackings = clickTrackings;
        ArrayList<Beacon> customClicks = new ArrayList<>();
        builder.customClicks = customClicks;
        parser.parseTags(CLICK_TAGS,
                new ClickElementDispatcher(parser, builder, errors, clickTrackings, customClicks),
                new com.smaato.sdk.core.analytics.AnalyticsListConsumer(errors, 1));
        builder.clickTrackings = com.smaato.sdk.video.ad.ModelUtils.copyList(builder.clickTrackings);
        builder.customClicks = com.smaato.sdk.video.ad.ModelUtils.copyList(builder.customClicks);
        return new ParseResult<>(new VideoClicks(builder.clickTrackings, builder.customClicks, builder.clickThrough), com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors));
    }
}
