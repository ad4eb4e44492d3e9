package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.IconClicks;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the appropriate actions and parser for both IconClickThrough and IconClickTracking.
 */
public final class IconClickDispatcher implements Consumer<String> {

    public final XmlParser parser;

    public final IconClicks.Builder builder;

    public final List results;

    public final List iconClickTrackings;

    public IconClickDispatcher(XmlParser parser, IconClicks.Builder aBuilder,
                               ArrayList errors, ArrayList iconClickTrackings) {
        super();
        this.parser = parser;
        this.builder = aBuilder;
        this.results = errors;
        this.iconClickTrackings = iconClickTrackings;
    }

    @Override
    public void accept(String s) {
        if (s.equalsIgnoreCase("IconClickThrough")) {
            IconClicks.Builder aBuilder = this.builder;

            // The element text is read directly, without a nested parser. ResultCollector2 mode 3
            // labels its failures as IconClickThrough parse errors.
            this.parser.parseString(aBuilder::setIconClickThrough, new ResultCollector2(this.results, 3));
        } else if (s.equalsIgnoreCase("IconClickTracking")) {
            XmlParser xmlParser = this.parser;

            List resObj = this.results;

            // iconClickTrackings belongs to the caller and is filled in place as each
            // IconClickTracking element is parsed.
            com.google.firebase.components.t consumer = new com.google.firebase.components.t(this.iconClickTrackings, 2, resObj);

            xmlParser.parseElement("IconClickTracking", consumer);
        }
    }
}
