/*
 * Sorts the text of ViewableImpression children into three lists: Viewable into viewableTags,
 * NotViewable into notViewableTags and ViewUndetermined into undeterminedTags. Each is read with
 * parseText, through a consumer bound to the matching list, and each tag kind sends failures to
 * the shared errors list through its own consumer. Names match case-insensitively, and any other
 * tag is ignored. equalsIgnoreCase is called on the constant, so a null tag takes no branch
 * instead of throwing.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

public final class ViewableImpressionTagConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public final VastXmlReader reader;
    public final List viewableTags;
    public final List errors;
    public final List notViewableTags;
    public final List undeterminedTags;

    public ViewableImpressionTagConsumer(VastXmlReader reader,
             ArrayList viewableTags,
             ArrayList errors,
             ArrayList notViewableTags,
             ArrayList undeterminedTags) {
        this.reader = reader;
        this.viewableTags = viewableTags;
        this.errors = errors;
        this.notViewableTags = notViewableTags;
        this.undeterminedTags = undeterminedTags;
    }

    @Override
    public final void accept(Object obj) {
        String tag = (String) obj;
        if ("Viewable".equalsIgnoreCase(tag)) {
            this.reader.parseText(new TagCollector(this.viewableTags, 1), new ViewableImpressionCollector(this.errors, 1));
        } else if ("NotViewable".equalsIgnoreCase(tag)) {
            this.reader.parseText(new ErrorCollector2(this.notViewableTags, 1), new TrackingConsumer(this.errors, 0));
        } else if ("ViewUndetermined".equalsIgnoreCase(tag)) {
            this.reader.parseText(new IFrameResourceCollector(this.undeterminedTags, 1), new ViewUndeterminedCollector(this.errors, 1));
        }
    }
}
