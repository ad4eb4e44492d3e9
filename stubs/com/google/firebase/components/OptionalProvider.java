// Stand-in for Firebase (not served by any registry here): called members only.
package com.google.firebase.components;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
public class OptionalProvider<T> {
    public static final Provider<Object> EMPTY_PROVIDER = null;
    public Provider<T> delegate;
    public Deferred.DeferredHandler<T> handler;
}
