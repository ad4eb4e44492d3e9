/*
 * Declares no fields, methods or constructors; the class is empty.
 */
package com.smaato.sdk.video.vast.build;

public final class VastBuildFactory {}
