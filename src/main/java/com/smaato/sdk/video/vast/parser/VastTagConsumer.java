/*
 * Handles the child tags of a VAST root. An Error tag's text is read into errorTags, and an Ad tag
 * is parsed as an element whose outcome goes to ads and errors. Any other tag name is ignored.
 * Names match regardless of case, so error and AD are treated like Error and Ad.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

public final class VastTagConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public final VastXmlReader reader;
    public final List errorTags;
    public final List errors;
    public final List ads;

    public VastTagConsumer(VastXmlReader reader,
             ArrayList errorTags,
             ArrayList errors,
             ArrayList ads) {
        this.reader = reader;
        this.errorTags = errorTags;
        this.errors = errors;
        this.ads = ads;
    }

    @Override
    public final void accept(Object obj) {
        String tag = (String) obj;
        if (tag.equalsIgnoreCase("Error")) {
            this.reader.parseText(new ViewableImpressionCollector(this.errorTags, 0), new ErrorCollector2(this.errors, 0));
        } else if (tag.equalsIgnoreCase("Ad")) {
            // Failures while parsing an Ad share the errors list with failures from Error tags.
            this.reader.parseElement("Ad", new com.google.android.datatransport.runtime.scheduling.jobscheduling.k(this.ads, this.errors));
        }
    }
}
