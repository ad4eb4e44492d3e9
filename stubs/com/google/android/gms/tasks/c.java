// Stand-in for Google Play services tasks (not served by any registry here): called members only.
package com.google.android.gms.tasks;
public interface c<T> {
    void a(g<T> task);
}
