// Stand-in for Firebase (not served by any registry here): called members only.
package com.google.firebase.inject;
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
