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
    default ParseResult<Result> parse(XmlParser parser) { return null; }
    default ParseResult<Result> parse(VastXmlReader parser) { return parse((XmlParser) parser); }
    default ParseResult<Result> parse(ElementContext parser) { return parse((XmlParser) parser); }
    default ParseResult<Result> parse(XmlPullParserWrapper parser) { return parse((XmlParser) parser); }
}
