/*
 * Declares no members; IconScenarioBuilder's constructor accepts one and ignores it.
 */
package com.smaato.sdk.video.vast.build;

public final class VastBuildDefaults {}
