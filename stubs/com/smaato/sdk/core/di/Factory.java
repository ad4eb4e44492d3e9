// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.di;

public interface Factory<T> {
    T create(Resolver resolver);
}
