package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.ValueConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

public final class ParsedResultMerger implements ValueConsumer {
    public final int kind;
    public final Object target;
    public final List items;

    // Stores the parsed value in the target builder and keeps the parse errors.
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        List list = this.items;
        Object obj2 = this.target;
        // Kind 0 sets Creative.linear. Any other kind sets InLine.creatives.
        switch (i) {
            case 0:
                Creative.Builder builder = (Creative.Builder) obj2;
                ParseResult parseResult = (ParseResult) obj;
                // The value is assigned even when null, so a failed parse clears any earlier
                // linear.
                builder.linear = (Linear) parseResult.value;
                List list2 = parseResult.errors;
                // A result without an error list adds nothing. It is not treated as an error.
                if (list2 != null) {
                    ((List) list).addAll((List) list2);
                }
                return;
            default:
                InLine.Builder builder2 = (InLine.Builder) obj2;
                ParseResult parseResult2 = (ParseResult) obj;
                // The creatives are assigned even when null, unlike kind 0 of
                // ResourceResultMerger.
                builder2.creatives = (List) parseResult2.value;
                List list3 = parseResult2.errors;
                if (list3 != null) {
                    ((List) list).addAll((List) list3);
                }
                return;
        }
    }

    public ParsedResultMerger(Object obj, List list, int i) {
        this.kind = i;
        this.target = obj;
        this.items = list;
    }
}
