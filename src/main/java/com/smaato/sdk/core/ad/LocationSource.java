/*
 * Enum with exactly two constants, GPS and USER_PROVIDED, in that order.
 */
package com.smaato.sdk.core.ad;

public enum LocationSource {
    GPS,
    USER_PROVIDED;
}
