package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Collects critical or non-blocking errors into a {@link List} and accepts valid results as is.
 * @param <Result> valid result of parsing
 */
public final class ResultListCollector<Result> implements Consumer<ParseResult<Result>> {

    public final List<Result> values;


    public final List errors;

    public ResultListCollector(List<Result> values,
                               List errors) {
        this.values = values;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<Result> result) {
        // Added even when null, so values keeps one entry per parsed element in arrival order.
        values.add(result.value);

        // Mode 0 adds the nested result's error list as a whole. A null list is skipped.
        TagCollector2 exceptionTagCollector = new TagCollector2(this.errors, 0);

        List resultErrors = result.errors;
        if (resultErrors != null) {
            exceptionTagCollector.accept(resultErrors);
        }
    }
}
