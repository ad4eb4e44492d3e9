/*
 * Reads a UniversalAdId element from its two attributes and its text body. Each read reports into
 * one shared error list, which comes back as an immutable list alongside the built id.
 */
package com.smaato.sdk.video.vast.parser;

import android.text.TextUtils;

import com.smaato.sdk.core.analytics.ListErrorConsumer;
import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.vast.model.UniversalAdId;

import java.util.ArrayList;

public final class UniversalAdIdParser implements ElementParser<UniversalAdId> {
    @Override
    public ParseResult<UniversalAdId> parse(XmlParser parser) {

        final UniversalAdId.Builder builder = new UniversalAdId.Builder();

        ArrayList errors = new ArrayList<>();

        parser.parseStringAttribute("idRegistry", idRegistry -> builder.idRegistry = idRegistry, new ListErrorConsumer(errors, 6));
        parser.parseStringAttribute("idValue", idValue -> builder.idValue = idValue, new StringOrErrorListCollector(errors, 2));
        parser.parseString(value -> builder.value = value, new CompanionConsumer(errors, 3));

        UniversalAdId universalAdId;
        // If all three parts are empty (null or "", as TextUtils.isEmpty treats them), the shared
        // DEFAULT is returned. Otherwise each empty part becomes "unknown". For example,
        // idRegistry "R1" with no idValue and no text gives value "unknown", idValue "unknown",
        // idRegistry "R1".
        if (TextUtils.isEmpty(builder.idRegistry) && TextUtils.isEmpty(builder.idValue) && TextUtils.isEmpty(builder.value)) {
            universalAdId = UniversalAdId.DEFAULT;
        } else {
            if (TextUtils.isEmpty(builder.value)) {
                builder.value = "unknown";
            }
            if (TextUtils.isEmpty(builder.idValue)) {
                builder.idValue = "unknown";
            }
            if (TextUtils.isEmpty(builder.idRegistry)) {
                builder.idRegistry = "unknown";
            }
            // The constructor takes value, idValue, idRegistry, which is the reverse of the order
            // the parts are parsed in.
            universalAdId = new UniversalAdId(builder.value, builder.idValue, builder.idRegistry);
        }

        return new ParseResult<>(universalAdId, Lists.toImmutableList(errors));
    }
}
