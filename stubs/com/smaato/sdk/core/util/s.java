// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

public class s<E, S extends Enum<S>> {
    public java.util.Collection<b<S>> listeners;
    public S b() { return null; }
    public void a(b<S> listener) {}
    public void c(E event, Object payload) {}
    public interface b<T extends Enum<T>> {
        void a(T previous, T current, j info);
    }
}
