// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.repository.z;

public class a<T> {
    public com.smaato.sdk.core.repository.k0<T> factory;
    public com.smaato.sdk.core.repository.d0 b;
    public com.smaato.sdk.core.repository.l0 c;
}
