package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.network.InLineResultConsumer;
import com.smaato.sdk.video.vast.model.Ad;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the appropriate actions and parser for either InLine or Wrapper tag in Ad.
 */
public final class AdTypeDispatcher implements Consumer<String> {

    public final XmlParser parser;

    public final Ad.Builder builder;

    public final List results;


    public AdTypeDispatcher(XmlParser parser, Ad.Builder inLineBuilder, ArrayList errors) {
        super();
        this.parser = parser;
        this.builder = inLineBuilder;
        this.results = errors;
    }

    @Override
    public void accept(String elementName) {

        // elementName must be non-null. Matching ignores case, and tags other than InLine and
        // Wrapper are ignored. Both branches fill the same Ad.Builder and error list.
        if (elementName.equalsIgnoreCase("InLine")) {
            XmlParser xmlParser = this.parser;

            Ad.Builder aBuilder2 = this.builder;
            List resObj = this.results;

            InLineResultConsumer consumer = new InLineResultConsumer(aBuilder2, 1, resObj);

            xmlParser.parseElement("InLine", consumer);
        } else if (elementName.equalsIgnoreCase("Wrapper")) {
            XmlParser xmlParser2 = this.parser;

            Ad.Builder aBuilder = this.builder;

            com.google.firebase.remoteconfig.internal.h aTypeHandler = new com.google.firebase.remoteconfig.internal.h(aBuilder, this.results);

            xmlParser2.parseElement("Wrapper", aTypeHandler);
        }
    }
}
