// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.di;

public class DiContainer {
    public <T> T get(Class<T> type, String name) { return null; }
}
