/*
 * Dispatches a child element of a Verification by its name. JavaScriptResource,
 * VerificationParameters and ViewableImpression each go to the parser wrapper with consumers that
 * write into a shared resource list, error list and Verification.Builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.BuilderSetter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.ArrayList;
import java.util.List;

public final class ExtensionResourceDispatcher implements Consumer {
    public final XmlPullParserWrapper context;
    public final List jsResources;
    public final List errors;
    public final Verification.Builder builder;

    @Override
    public final void accept(Object obj) {
        String elementName = (String) obj;
        // Names are compared ignoring case. A name that matches none of the three branches is
        // ignored, and nothing is parsed or recorded for it.
        if ("JavaScriptResource".equalsIgnoreCase(elementName)) {
            // jsResources receives the parsed resources, and errors their parse errors.
            this.context.parseElement("JavaScriptResource", new ParseResultForwarder(this.jsResources, this.errors));
        } else if ("VerificationParameters".equalsIgnoreCase(elementName)) {
            // VerificationParameters is read as text into the builder, and failures go to errors.
            this.context.parseString(new BuilderSetter(5, this.builder), new ResultCollector(this.errors, 0));
        } else if ("ViewableImpression".equalsIgnoreCase(elementName)) {
            // ViewableImpression is parsed as a whole element, with a consumer that is given the
            // builder and the errors list.
            this.context.parseElement("ViewableImpression", new com.google.firebase.components.t(this.builder, 1, this.errors));
        }
    }

    public ExtensionResourceDispatcher(XmlPullParserWrapper context, ArrayList jsResources, ArrayList errors, Verification.Builder builder) {
        this.context = context;
        this.jsResources = jsResources;
        this.errors = errors;
        this.builder = builder;
    }
}
