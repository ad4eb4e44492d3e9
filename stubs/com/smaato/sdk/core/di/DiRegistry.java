// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.di;

public class DiRegistry {
    public static DiRegistry of(Object registration) { return null; }
    public void registerFactory(String name, Class<?> type, Object factory) {}
}
