/*
 * Reads a Category element's authority attribute and text through consumers bound to one builder.
 * It builds a Category only when a category code was found and returns it with an immutable list
 * of the errors collected along the way.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Category;
import java.util.ArrayList;

public final class CategoryParser implements ElementParser<Category> {
    
    @Override
    public final ParseResult<Category> parse(VastXmlReader parser) {
        Category.Builder builder = new Category.Builder();
        ArrayList errors = new ArrayList();
        parser.parseStringAttribute("authority", new com.smaato.sdk.core.api.AuthoritySetter(10, builder), new ErrorCollector(errors, 2));
        parser.parseText(new com.smaato.sdk.core.api.CategoryCodeSetter(7, builder), new TagErrorConsumer(errors, 2));
        Category category = null;
        try {
            com.smaato.sdk.video.ad.ModelUtils.requireNonNull(builder.categoryCode, "Cannot build Category: categoryCode is missing");
            // Only categoryCode reaches the model. The authority value read above is not passed to
            // this constructor.
            category = new Category(builder.categoryCode);
        } catch (com.smaato.sdk.video.vast.exceptions.VastBuildException e) {
            errors.add(new VastError(e));
        }
        return new ParseResult<>(category, com.smaato.sdk.core.util.collections.Lists.toImmutableList(errors));
    }
}
