package com.smaato.sdk.video.vast.parser;

import java.util.List;

/**
 * Applies an AdParameters parse result to the companion builder and passes its errors on.
 */
public final class CompanionAdParametersSetter implements com.smaato.sdk.video.fi.VideoConsumer {
    public final com.smaato.sdk.video.vast.model.Companion.Builder builder;
    public final List errors;

    public CompanionAdParametersSetter(com.smaato.sdk.video.vast.model.Companion.Builder builder, List errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        com.smaato.sdk.video.vast.model.AdParameters adParameters = (com.smaato.sdk.video.vast.model.AdParameters) parseResult.value;
        // Assigned even when value is null, so a failed parse clears any earlier adParameters,
        // unlike CompanionTrackingEventsSetter.
        this.builder.adParameters = adParameters;
        // ResultCollector mode 2 receives the whole errors list; a null list is skipped.
        ResultCollector resultCollector2 = new ResultCollector(this.errors, 2);
        List<VastError> resultErrors = parseResult.errors;
        if (resultErrors != null) {
            resultCollector2.accept(resultErrors);
        }
    }
}
