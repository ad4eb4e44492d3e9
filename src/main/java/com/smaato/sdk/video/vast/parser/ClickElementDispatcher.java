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
    public ClickElementDispatcher(XmlParser parser, VideoClicks.Builder aBuilder,
                                  List errors, ArrayList clickTracking, ArrayList customClick) {
        super();
        this.parser = parser;
        this.builder = aBuilder;
        this.results = errors;
        this.clickTrackings = clickTracking;
        this.customClicks = customClick;
    }

    @Override
    public void accept(String s) {
        // s must be non-null, and matching ignores case. ClickThrough goes into the builder, while
        // ClickTracking and CustomClick results append to their lists. Other names are ignored.
        if (s.equalsIgnoreCase("ClickThrough")) {
            XmlParser xmlParser = this.parser;
            xmlParser.parseElement("ClickThrough", new ClickThroughResultConsumer(this.builder, this.results, 0));
        } else if (s.equalsIgnoreCase("ClickTracking")) {
            XmlParser xmlParser2 = this.parser;

            List resObj = this.results;

            ResultMergeConsumer consumer = new ResultMergeConsumer(this.clickTrackings, resObj, 0);

            xmlParser2.parseElement("ClickTracking", consumer);
        } else if (s.equalsIgnoreCase("CustomClick")) {
            XmlParser xmlParser3 = this.parser;

            List resObj2 = this.results;

            ListMergeConsumer consumer = new ListMergeConsumer(this.customClicks, resObj2, 0);

            xmlParser3.parseElement("CustomClick", consumer);
        }
    }
}
