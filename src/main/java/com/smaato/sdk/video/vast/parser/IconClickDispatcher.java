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

    public IconClickDispatcher(XmlParser parser, IconClicks.Builder builder,
                               ArrayList errors, ArrayList iconClickTrackings) {
        super();
        this.parser = parser;
        this.builder = builder;
        this.results = errors;
        this.iconClickTrackings = iconClickTrackings;
    }

    @Override
    public void accept(String elementName) {
        if (elementName.equalsIgnoreCase("IconClickThrough")) {
            // The element text is read directly, without a nested parser. ResultCollector mode 3
            // labels its failures as IconClickThrough parse errors.
            this.parser.parseString(this.builder::setIconClickThrough, new ResultCollector(this.results, 3));
        } else if (elementName.equalsIgnoreCase("IconClickTracking")) {
            // iconClickTrackings belongs to the caller and is filled in place as each
            // IconClickTracking element is parsed.
            this.parser.parseElement("IconClickTracking", new com.google.firebase.components.t(this.iconClickTrackings, 2, this.results));
        }
    }
}
