package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.api.ValueSetter;
import com.smaato.sdk.video.fi.ValueConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class ResourceResultMerger implements ValueConsumer {
    public final int kind;
    public final Object target;
    public final List items;

    // Stores the parsed value in the target builder and keeps the parse errors.
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        List list = this.items;
        Object obj2 = this.target;
        // Kind 0 passes the value to the Creative builder only when it is non-null. Any other kind
        // overwrites InLine.extensions, even with null.
        switch (i) {
            case 0:
                Creative.Builder builder = (Creative.Builder) obj2;
                ParseResult parseResult = (ParseResult) obj;
                Object obj3 = parseResult.value;
                ValueSetter setter = new ValueSetter(6, builder);
                // A null value leaves the builder's earlier setting in place.
                if (obj3 != null) {
                    setter.accept(obj3);
                }
                List list2 = parseResult.errors;
                // A missing error list adds nothing. Errors from a successful parse are still
                // kept.
                if (list2 != null) {
                    ((List) list).addAll((List) list2);
                }
                return;
            default:
                InLine.Builder builder2 = (InLine.Builder) obj2;
                ParseResult parseResult2 = (ParseResult) obj;
                builder2.extensions = (List) parseResult2.value;
                List list3 = parseResult2.errors;
                if (list3 != null) {
                    ((List) list).addAll((List) list3);
                }
                return;
        }
    }

    public ResourceResultMerger(Object obj, List list, int i) {
        this.kind = i;
        this.target = obj;
        this.items = list;
    }
}
