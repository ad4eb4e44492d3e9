package com.smaato.sdk.video.vast.build;

/**
 * Declares no members. WrapperDependencies keeps an instance of it in its logger field.
 */
public final class VastBuildHelper {}
