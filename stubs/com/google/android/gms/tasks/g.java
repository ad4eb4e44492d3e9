// Stand-in for Google Play services tasks (not served): Task, called members only.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class g<T> {
    private final List<c<T>> listeners = new ArrayList<>();
    private boolean done;
    private Exception error;

    public boolean n() { return done && error == null; }

    public Exception j() { return error; }

    /** Listeners run in the order added, on the thread that completes the task. */
    public g<T> addOnCompleteListener(c<T> listener) {
        if (done) listener.a(this); else listeners.add(listener);
        return this;
    }

    public void complete(Exception e) {
        done = true;
        error = e;
        for (c<T> l : listeners) l.a(this);
    }
}
