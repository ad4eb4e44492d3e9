/*
 * Six ad kinds, whose ordinals a0$a maps to cases 1 to 6.
 */
package com.smaato.sdk.core.ad;

public enum b {
    DISPLAY,
    STATIC_IMAGE,
    RICH_MEDIA,
    VIDEO,
    NATIVE,
    INTERSTITIAL;
}
