/*
 * Reacts to a child tag name and, for AdVerifications only, runs a nested parse. Its result
 * handler stores the verifications into the shared Extension builder and appends their errors to
 * the shared list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Extension;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles AdVerifications child elements.
 */
public final class AdVerificationsHandler implements Consumer<String> {

    public final XmlParser parser;

    public final Extension.Builder builder;

    public final List results;

    public AdVerificationsHandler(XmlParser parser, Extension.Builder builder,
                                  ArrayList errors) {
        super();
        this.parser = parser;
        this.builder = builder;
        this.results = errors;
    }

    @Override
    public void accept(String elementName) {
        // The literal is the receiver, so a null name is simply ignored instead of throwing;
        // matching ignores case.
        if ("AdVerifications".equalsIgnoreCase(elementName)) {
            VerificationsResultHandler verificationsResultHandler = new VerificationsResultHandler(this.builder, this.results);

            this.parser.parseElement("AdVerifications", verificationsResultHandler);
        }
    }
}
