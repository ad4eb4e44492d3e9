/*
 * Bundles a VAST document parser with the wrapper resolver; WrapperResultConsumer reads the
 * resolver from it to start resolution.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.vast.parser.VastDocumentParser;

public final class ParserContext {

    public final VastDocumentParser parser;
    public final VastWrapperResolver resolver;

    public ParserContext(VastDocumentParser parser, VastWrapperResolver resolver) {
        this.parser = parser;
        this.resolver = resolver;
    }
}
