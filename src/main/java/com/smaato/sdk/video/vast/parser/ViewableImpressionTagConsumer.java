package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes each ViewableImpression child by name, ignoring case. The text of Viewable, NotViewable
 * and ViewUndetermined goes to its own list. Any other tag is ignored without an error.
 */
public final class ViewableImpressionTagConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public final VastXmlReader reader;
    public final List viewableTags;
    public final List errors;
    public final List notViewableTags;
    public final List undeterminedTags;

    /**
     * The argument order is viewable, errors, notViewable, undetermined. The error list is second,
     * so callers must keep to this order.
     */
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
        // Each branch uses a different collector and mode for text failures, but all of them write
        // into the shared errors list.
        if ("Viewable".equalsIgnoreCase(tag)) {
            TagCollector tagCollector = new TagCollector(this.viewableTags, 1);
            ViewableImpressionCollector viewableImpressionCollector = new ViewableImpressionCollector(this.errors, 1);
            this.reader.parseText(tagCollector, viewableImpressionCollector);
        } else if ("NotViewable".equalsIgnoreCase(tag)) {
            ErrorCollector2 errorConsumer = new ErrorCollector2(this.notViewableTags, 1);
            TrackingConsumer trackingConsumer = new TrackingConsumer(this.errors, 0);
            this.reader.parseText(errorConsumer, trackingConsumer);
        } else if ("ViewUndetermined".equalsIgnoreCase(tag)) {
            IFrameResourceCollector iFrameResourceCollector = new IFrameResourceCollector(this.undeterminedTags, 1);
            ViewUndeterminedCollector viewUndeterminedCollector = new ViewUndeterminedCollector(this.errors, 1);
            this.reader.parseText(iFrameResourceCollector, viewUndeterminedCollector);
        }
    }
}
