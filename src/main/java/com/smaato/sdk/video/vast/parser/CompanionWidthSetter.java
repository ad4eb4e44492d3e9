/*
 * Stores each accepted value, cast to Float, as the width on the companion builder it was built
 * with.
 */
package com.smaato.sdk.video.vast.parser;

public final class CompanionWidthSetter implements com.smaato.sdk.core.util.fi.Consumer {
    public final com.smaato.sdk.video.vast.model.Companion.Builder builder;

    public CompanionWidthSetter(com.smaato.sdk.video.vast.model.Companion.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.width = (Float) obj;
    }
}
