/*
 * Receives the parse result of an AdVerifications element and stores its list of verifications in
 * the Extension builder. Its errors are forwarded to the shared list through an AltTextCollector
 * in mode 1.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

/**
 * Forwards results of parsing Verification child elements.
 */
public final class VerificationsResultHandler implements NonNullConsumer<ParseResult<List<Verification>>> {

    public final Extension.Builder builder;

    public final List errors;

    public VerificationsResultHandler(Extension.Builder builder, List errors) {
        super();
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<List<Verification>> result) {
        List<Verification> verifications = result.value;

        // A null value leaves builder.adVerifications as it was, so a failed parse does not erase
        // an earlier list.
        if (verifications != null) {
            this.builder.adVerifications = verifications;
        }

        AltTextCollector altTextCollector = new AltTextCollector(this.errors, 1);

        List exceptions = result.errors;

        // A null error list is skipped instead of forwarded.
        if (exceptions != null) {
            altTextCollector.accept(exceptions);
        }
    }
}
