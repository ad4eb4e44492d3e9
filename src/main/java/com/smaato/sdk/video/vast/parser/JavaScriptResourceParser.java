/*
 * Reads a JavaScriptResource element. The apiFramework and browserOptional attributes and the text
 * body reach one builder through separate consumers, each with its own error collector writing to
 * the shared list. The model is built only when both uri and apiFramework are present;
 * browserOptional may be null. Otherwise the result carries null together with the errors.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.JavaScriptResource;
import java.util.ArrayList;

public final class JavaScriptResourceParser implements ElementParser<JavaScriptResource> {
    @Override
    public final ParseResult<JavaScriptResource> parse(VastXmlReader parser) {
        JavaScriptResource.Builder javaScriptResourceBuilder = new JavaScriptResource.Builder();
        ArrayList errors = new ArrayList();
        parser.parseStringAttribute("apiFramework", new com.smaato.sdk.banner.widget.WidgetValueConsumer(9, javaScriptResourceBuilder),
                new VerificationErrorCollector(errors, 3));
        parser.parseStringAttribute("browserOptional", new com.smaato.sdk.core.api.BrowserOptionalSetter(7, javaScriptResourceBuilder),
                new CompanionClickThroughCollector(errors, 2));
        parser.parseText(new com.smaato.sdk.core.api.UriSetter(5, javaScriptResourceBuilder),
                new WrapperErrorCollector(errors, 4));
        JavaScriptResource javaScriptResource = null;
        try {
            // uri is checked first, and the first failure jumps to the catch. When both values are
            // missing, only the uri message is recorded.
            com.smaato.sdk.video.ad.ModelUtils.requireNonNull(javaScriptResourceBuilder.uri, "Cannot build JavaScriptResource: uri is missing");
            com.smaato.sdk.video.ad.ModelUtils.requireNonNull(javaScriptResourceBuilder.apiFramework, "Cannot build JavaScriptResource: apiFramework is missing");
            javaScriptResource = new JavaScriptResource(javaScriptResourceBuilder.uri,
                    javaScriptResourceBuilder.apiFramework,
                    javaScriptResourceBuilder.browserOptional);
        } catch (com.smaato.sdk.video.vast.exceptions.VastBuildException e) {
            errors.add(new VastError(e));
        }
        return new ParseResult<>(javaScriptResource, com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors));
    }
}
