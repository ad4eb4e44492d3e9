/*
 * Twelve ad size and format choices, from XX_LARGE to the fullscreen tablet layouts.
 */
package com.smaato.sdk.core.ad;

public enum a {
    XX_LARGE,
    X_LARGE,
    LARGE,
    MEDIUM,
    SMALL,
    MEDIUM_RECTANGLE,
    SKYSCRAPER,
    LEADERBOARD,
    FULLSCREEN_PORTRAIT,
    FULLSCREEN_LANDSCAPE,
    FULLSCREEN_PORTRAIT_TABLET,
    FULLSCREEN_LANDSCAPE_TABLET;
}
