/*
 * Builds a Verification from the current element. The vendor attribute is read, then the
 * JavaScriptResource, VerificationParameters and ViewableImpression children go to a dispatcher
 * that shares the builder and a resource list. A vendor is required; without it the error is
 * recorded and the returned value is null.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.ad.ModelUtils;
import com.smaato.sdk.video.vast.exceptions.VastElementMissingException;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.ArrayList;

public final class VerificationParser implements ElementParser<Verification> {

    public static final String[] childElementNames = {"JavaScriptResource", "VerificationParameters", "ViewableImpression"};

    @Override
    public ParseResult<Verification> parse(XmlParser parser) {

        final Verification.Builder builder = new Verification.Builder();

        // This list is both stored in the builder and given to the dispatcher, so anything the
        // dispatcher adds to it is visible through builder.javaScriptResources.
        ArrayList<JavaScriptResource> javaScriptResources = new ArrayList<>();

        ArrayList errors = new ArrayList<>();

        builder.javaScriptResources = javaScriptResources;

        parser.parseStringAttribute("vendor",
                vendor -> builder.vendor = vendor,
                new TypedListCollector(errors, 0));

        parser.parseTags(childElementNames,
                new VerificationElementDispatcher(parser, javaScriptResources, errors, builder),
                new VerificationErrorCollector(errors, 0));

        Verification verification = null;

        try {
            // Runs inside the try, before the vendor check, so the list is replaced even when
            // construction is then abandoned.
            builder.javaScriptResources = ModelUtils.toUnmodifiableList(builder.javaScriptResources);
            // When the vendor check raises VastElementMissingException, verification stays null
            // and the error is added as a VastError. The result still carries every earlier error.
            ModelUtils.checkNotNull(builder.vendor, "Cannot build Verification: vendor is missing");

            verification = new Verification(builder.javaScriptResources,
                    builder.vendor,
                    builder.verificationParameters);
        } catch (VastElementMissingException e) {
            errors.add(new VastError(e));
        }

        return new ParseResult<>(verification, Lists.toImmutableList(errors));
    }
}
