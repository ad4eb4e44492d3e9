/*
 * Contract for a bridge command handler: it receives the command's string parameters and whether
 * the ad is interstitial.
 */
package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

import java.util.Map;

public interface CommandHandler {

    void handle(@NonNull Map<String, String> params, boolean isInterstitial);
}
