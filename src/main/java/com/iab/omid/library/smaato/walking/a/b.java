/*
 * Base AsyncTask for the tree-walking tasks. onPostExecute hands the string result to a(). When a
 * listener is set, a() treats it as the queue c, clears the queue's current task and starts the
 * next pending one. Subclasses that override a() call super.a() last so the queue keeps moving.
 */
package com.iab.omid.library.smaato.walking.a;

import android.os.AsyncTask;

public abstract class b extends AsyncTask {

    public interface b_2 {
    }

    public interface a {
    }

    public final b_2 owner;
    /**
     * Must be a c when set, because a() casts it to c without checking.
     */
    public a listener;

    public b(b_2 owner) {
        this.owner = owner;
    }

    public void a(String result) {
        a listener = this.listener;
        if (listener != null) {
            // the queue drops this finished task and starts the next pending one
            c queue = (c) listener;
            queue.current = null;
            queue.a();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        a((String) result);
    }
}
