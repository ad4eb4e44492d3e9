package com.smaato.sdk.video.vast.build;

/**
 * Declares no members. WrapperDependencies keeps an instance of it in its helper field.
 */
public final class VastBuildHelper {}
