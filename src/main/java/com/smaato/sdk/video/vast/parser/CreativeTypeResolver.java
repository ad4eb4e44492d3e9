package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.StringUtils;
import com.smaato.sdk.video.fi.ValueFunction;
import com.smaato.sdk.video.vast.model.StaticResource;
import java.util.Objects;

public final class CreativeTypeResolver implements ValueFunction {
    @Override
    public final Object apply(Object obj) {
        StaticResource.CreativeType creativeType;
        String type = (String) obj;
        // Null and empty input both give null, the same result as an unrecognized type.
        if (!StringUtils.isEmpty(type)) {
            // The image pattern is tried first on the trimmed value, so a value it matches never
            // becomes JAVASCRIPT; the JavaScript type is trimmed alike.
            if (StaticResource.IMAGE_TYPE_PATTERN.matcher(type.trim()).find()) {
                creativeType = StaticResource.CreativeType.IMAGE;
            } else if ("application/javascript".equalsIgnoreCase(type.trim())) {
                creativeType = StaticResource.CreativeType.JAVASCRIPT;
            } else {
                creativeType = null;
            }
        } else {
            creativeType = null;
        }
        Objects.requireNonNull(creativeType);
        return creativeType;
    }
}
