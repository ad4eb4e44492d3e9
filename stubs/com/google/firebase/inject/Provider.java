// Stand-in for Firebase (not served by any registry here): called members only.
package com.google.firebase.inject;
public interface Provider<T> {
    T get();
}
