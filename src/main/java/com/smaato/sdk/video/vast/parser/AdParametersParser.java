/*
 * Reads an AdParameters element. The xmlEncoded attribute and the element's text go to consumers
 * built around one builder, and each failure is gathered as a VastError in a shared list. The
 * result is a ParseResult holding either the model or null, plus an immutable list of the errors.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.AdParameters;
import java.util.ArrayList;

public final class AdParametersParser implements ElementParser<AdParameters> {
    
    @Override
    public final ParseResult<AdParameters> parse(VastXmlReader parser) {
        AdParameters.Builder builder = new AdParameters.Builder();
        ArrayList errors = new ArrayList();
        parser.parseAttribute("xmlEncoded", VastXmlReader.BOOLEAN_CONVERTER, new com.smaato.sdk.core.api.XmlEncodedSetter(6, builder), new com.smaato.sdk.richmedia.mraid.interactor.InteractorListConsumer(errors, 1));
        parser.parseText(new com.smaato.sdk.banner.widget.WidgetActionConsumer(8, builder), new TagResultConsumer(errors, 0));
        AdParameters adParameters = null;
        try {
            // Only parameters is required; xmlEncoded may stay null. A missing body becomes a
            // VastError through the catch below and leaves adParameters null.
            com.smaato.sdk.video.ad.ModelUtils.requireNonNull(builder.parameters, "Cannot build AdParameters: parameters are missing");
            adParameters = new AdParameters(builder.parameters, builder.xmlEncoded);
        } catch (com.smaato.sdk.video.vast.exceptions.VastBuildException e) {
            errors.add(new VastError(e));
        }
        return new ParseResult<>(adParameters, com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors));
    }
}
