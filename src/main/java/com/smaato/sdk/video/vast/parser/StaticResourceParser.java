/*
 * Builds a StaticResource from the current element. The creativeType attribute is mapped through
 * CreativeTypeResolver into the builder, and the element text is read as the URI. Failures go to
 * an errors list that is returned with the result.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.banner.widget.CreativeTypeSetter;
import com.smaato.sdk.banner.widget.StringSetter;
import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.ad.Checks;
import com.smaato.sdk.video.vast.exceptions.VastException;
import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.ArrayList;
import java.util.List;

public final class StaticResourceParser implements ElementParser<StaticResource> {
    /**
     * CreativeTypeResolver keeps no state, so one shared instance serves every parse.
     */
    public static final CreativeTypeResolver creativeTypeResolver = new CreativeTypeResolver();

    @Override
    public final ParseResult<StaticResource> parse(XmlPullParserWrapper xmlPullParserWrapper) {
        StaticResource.Builder staticResourceBuilder = new StaticResource.Builder();
        ArrayList errors = new ArrayList<>();
        xmlPullParserWrapper.parseTypedAttribute("creativeType", creativeTypeResolver, new CreativeTypeSetter(6, staticResourceBuilder), new TypedListCollector(errors, 4));
        xmlPullParserWrapper.parseString(new StringSetter(10, staticResourceBuilder), new VerificationErrorCollector(errors, 5));
        StaticResource staticResource;
        try {
            StaticResource.CreativeType creativeType = staticResourceBuilder.creativeType;
            // A creativeType that was never set falls back to UNKNOWN, so only the URI is
            // required.
            StaticResource.CreativeType resolvedType = creativeType == null ? StaticResource.CreativeType.UNKNOWN : creativeType;
            String uri = staticResourceBuilder.uri;
            Checks.requireNonNull(uri, "Cannot build StaticResource: uri is missing");
            staticResource = new StaticResource(uri, resolvedType);
        } catch (VastException e) {
            errors.add(new VastError(e));
            staticResource = null;
        }
        List parseErrors = Lists.copyOf(errors);
        return new ParseResult<>(staticResource, parseErrors);
    }
}
