// Stand-in for Firebase (not served by any registry here): called members only.
package com.google.firebase.concurrent;
public class DelegatingScheduledFuture {
    public interface Completer<T> {
        void set(T value);
        void setException(Throwable t);
    }
}
