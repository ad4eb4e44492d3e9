// Stand-in for Firebase (not served by any registry here): called members only.
package com.google.firebase.components;
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
