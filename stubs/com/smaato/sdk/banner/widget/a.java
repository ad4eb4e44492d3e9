// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.widget;
public enum a { AD_UNLOADED, CREATIVE_RESOURCE_EXPIRED, INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_AD_AVAILABLE }
