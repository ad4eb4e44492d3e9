/*
 * Empty final class; DependencyFactory2 creates one for selector 0.
 */
package com.smaato.sdk.core.ad;

public final class NoOpComponent {
}
