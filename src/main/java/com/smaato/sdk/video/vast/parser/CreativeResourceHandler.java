/*
 * Handles one child tag name of a companion element at a time. Names are matched
 * case-insensitively, and each match gives the ElementContext a target and an error consumer for
 * that tag. Text-valued tags use parseText and nested elements use parseElement. Results land on
 * the shared Companion.Builder or in the resource, click-tracking and error lists passed in at
 * construction. Names that match none of the eight branches are ignored.
 */
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

public final class CreativeResourceHandler implements com.smaato.sdk.core.util.fi.Consumer {
    public final ElementContext context;
    public final List staticResources;
    public final List errors;
    public final List iFrameResources;
    public final List htmlResources;
    public final com.smaato.sdk.video.vast.model.Companion.Builder builder;
    public final List clickTrackings;

    public CreativeResourceHandler(ElementContext context, ArrayList staticResources, ArrayList errors,
            ArrayList iFrameResources, ArrayList htmlResources,
            com.smaato.sdk.video.vast.model.Companion.Builder builder, ArrayList clickTrackings) {
        this.context = context;
        this.staticResources = staticResources;
        this.errors = errors;
        this.iFrameResources = iFrameResources;
        this.htmlResources = htmlResources;
        this.builder = builder;
        this.clickTrackings = clickTrackings;
    }

    @Override
    public final void accept(Object obj) {
        String resourceName = (String) obj;
        // equalsIgnoreCase returns false for null, so a null name falls through every branch and
        // nothing is parsed.
        if ("StaticResource".equalsIgnoreCase(resourceName)) {
            this.context.parseElement("StaticResource",
                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.g(this.staticResources, this.errors));
        } else if ("IFrameResource".equalsIgnoreCase(resourceName)) {
            // IFrame text goes to ResourceListCollector mode 2 over iFrameResources. The second
            // consumer, IFrameResourceCollector mode 3, wraps an Exception under an IFrameResource
            // message.
            this.context.parseText(new ResourceListCollector(this.iFrameResources, 2), new IFrameResourceCollector(this.errors, 3));
        } else if ("HTMLResource".equalsIgnoreCase(resourceName)) {
            // ViewUndeterminedCollector mode 3 appends the text as a String to htmlResources.
            this.context.parseText(new ViewUndeterminedCollector(this.htmlResources, 3), new ResourceCollector(this.errors, 2));
        } else if ("AltText".equalsIgnoreCase(resourceName)) {
            this.context.parseText(this.builder::setAltText, new AltTextCollector(this.errors, 0));
        } else if ("AdParameters".equalsIgnoreCase(resourceName)) {
            this.context.parseElement("AdParameters", new CompanionAdParametersSetter(this.builder, this.errors));
        } else if ("CompanionClickThrough".equalsIgnoreCase(resourceName)) {
            this.context.parseText(this.builder::setCompanionClickThrough, new CompanionClickThroughCollector(this.errors, 1));
        } else if ("CompanionClickTracking".equalsIgnoreCase(resourceName)) {
            this.context.parseElement("CompanionClickTracking",
                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.i(this.clickTrackings, this.errors));
        } else if ("TrackingEvents".equalsIgnoreCase(resourceName)) {
            this.context.parseElement("TrackingEvents", new CompanionTrackingEventsSetter(this.builder, this.errors));
        }
    }
}
