package com.smaato.sdk.video.vast.parser;

/**
 * Represents a parser that parses the current XML element value into domain model
 *
 * @param <Result> domain model
 */
public interface ElementParser<Result> {
    /**
     * Parses the current XML element value into domain model
     * @param parser XML element parser
     * @return extracted value and errors
     */
    ParseResult<Result> parse(XmlParser parser);
}
