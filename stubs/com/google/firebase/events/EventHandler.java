// Stand-in for Firebase (not served by any registry here): called members only.
package com.google.firebase.events;
public interface EventHandler<T> {
    void handle(Event<T> event);
}
