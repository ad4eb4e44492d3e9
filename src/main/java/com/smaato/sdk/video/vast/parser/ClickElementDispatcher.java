package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the appropriate actions and parser for ClickThrough, ClickTracking, and CustomClick.
 */
public final class ClickElementDispatcher implements Consumer<String> {

    public final XmlParser parser;

    public final VideoClicks.Builder builder;

    public final List results;

    public final List clickTrackings;
    public final List customClicks;

    /**
     * The clickTracking and customClick lists belong to the caller and are filled in place.
     */
    public ClickElementDispatcher(XmlParser parser, VideoClicks.Builder builder,
                                  List errors, ArrayList clickTracking, ArrayList customClick) {
        super();
        this.parser = parser;
        this.builder = builder;
        this.results = errors;
        this.clickTrackings = clickTracking;
        this.customClicks = customClick;
    }

    @Override
    public void accept(String elementName) {
        // elementName must be non-null, and matching ignores case. ClickThrough goes into the builder, while
        // ClickTracking and CustomClick results append to their lists. Other names are ignored.
        if (elementName.equalsIgnoreCase("ClickThrough")) {
            this.parser.parseElement("ClickThrough", new ClickThroughResultConsumer(this.builder, this.results, 0));
        } else if (elementName.equalsIgnoreCase("ClickTracking")) {
            this.parser.parseElement("ClickTracking", new ResultMergeConsumer(this.clickTrackings, this.results, 0));
        } else if (elementName.equalsIgnoreCase("CustomClick")) {
            this.parser.parseElement("CustomClick", new ListMergeConsumer(this.customClicks, this.results, 0));
        }
    }
}
