package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.fi.NonNullConsumer;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;
import java.util.Objects;

/**
 * Helps parsing the full VAST document into VAST model.
 */
public final class VastDocumentParser {

    public final XmlParser xmlParser;

    public VastDocumentParser(XmlParser xmlParser) {
        super();
        this.xmlParser = xmlParser;
    }

    /**
     * Parse the provided VAST XML input stream into VastModel instance.
     *
     * @param logger            logger instance
     * @param inputStream       input stream with VAST XML document
     * @param inputEncoding     input encoding
     * @param vastModelCallback receives the parse result
     */
    public void parse(Logger logger,
                      ByteArrayInputStream inputStream,
                      String inputEncoding,
                      NonNullConsumer vastModelCallback) {
        Objects.requireNonNull(logger);
        try {
            // Input must be set before parseElement reads from it.
            this.xmlParser.setInput(inputStream, inputEncoding);

            this.xmlParser.parseElement("VAST", vastModelCallback);
        } catch (IOException | XmlPullParserException e) {
            vastModelCallback.accept(ParseResult.failure("VAST", e));
        }
    }
}
