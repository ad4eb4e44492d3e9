/*
 * Routes each child tag name of an Ad to a nested element parse. An InLine tag is parsed with a
 * consumer built from the shared Ad builder and error list, a Wrapper tag with another consumer
 * holding the same two objects, and any other name is skipped.
 */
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

    /**
     * This is the caller's error list; the consumers created in accept receive this same
     * reference.
     */
    public final List results;


    public AdTypeDispatcher(XmlParser parser, Ad.Builder builder, ArrayList errors) {
        super();
        this.parser = parser;
        this.builder = builder;
        this.results = errors;
    }

    @Override
    public void accept(String elementName) {

        // Matching ignores case. Because elementName is the receiver of equalsIgnoreCase, a null
        // name throws NullPointerException.
        if (elementName.equalsIgnoreCase("InLine")) {
            this.parser.parseElement("InLine", new InLineResultConsumer(this.builder, 1, this.results));
        } else if (elementName.equalsIgnoreCase("Wrapper")) {
            this.parser.parseElement("Wrapper", new com.google.firebase.remoteconfig.internal.h(this.builder, this.results));
        }
    }
}
