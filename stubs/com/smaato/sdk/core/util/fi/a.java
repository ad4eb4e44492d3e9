// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util.fi;

public interface a<T, U> {
    void a(T first, U second);
}
