/*
 * Empty final class with no fields or methods, resolved from the container.
 */
package com.smaato.sdk.core.ad;

public final class AdConfig {
}
