/*
 * Merges one child ParseResult into shared lists. A non-null value goes to a TagResultConsumer in
 * mode 1 over results, and a non-null error list is appended in full to errors.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ResultMerger implements com.smaato.sdk.video.fi.VideoConsumer {
    public final List results;
    public final List errors;

    public ResultMerger(List results, List errors) {
        this.results = results;
        this.errors = errors;
    }

    @Override
    public final void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        Object value = parseResult.value;
        TagResultConsumer tagResultConsumer = new TagResultConsumer(this.results, 1);
        if (value != null) {
            tagResultConsumer.accept(value);
        }
        List<VastError> resultErrors = parseResult.errors;
        // A null error list is skipped, which avoids a NullPointerException from addAll.
        if (resultErrors != null) {
            this.errors.addAll(resultErrors);
        }
    }
}
