/*
 * Final class with no fields or methods, so its instances carry no state.
 */
package com.smaato.sdk.video.vast.build;

public final class VastFactory {
}
