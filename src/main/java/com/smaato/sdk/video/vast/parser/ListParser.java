/*
 * Parses a repeated child element into a list. parseTags visits only tags named itemTag, and
 * ListItemTagConsumer gathers each parsed item into results and its errors into the error list.
 * The results list is returned as built, possibly empty but never null; only the errors are turned
 * into an immutable list.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

public final class ListParser<Result> implements ElementParser<List<Result>> {
    
    public final String elementName;
    public final String itemTag;

    public ListParser(String elementName, String itemTag) {
        this.elementName = elementName;
        this.itemTag = itemTag;
    }

    @Override
    public final ParseResult<List<Result>> parse(VastXmlReader parser) {
        ArrayList results = new ArrayList();
        ArrayList errors = new ArrayList();
        parser.parseTags(new String[]{this.itemTag},
                new ListItemTagConsumer(this, parser, results, errors),
                new com.smaato.sdk.richmedia.widget.RichMediaWidgetConsumer(this, 1, errors));
        return new ParseResult<>(results, com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors));
    }
}
