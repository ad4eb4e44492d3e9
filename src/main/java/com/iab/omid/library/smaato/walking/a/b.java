package com.iab.omid.library.smaato.walking.a;

import android.os.AsyncTask;

public abstract class b extends AsyncTask {

    public interface b_2 {
    }

    public interface a {
    }

    public final b_2 b;
    public a a_4;

    public b(b_2 owner) {
        this.b = owner;
    }

    /**
     * Called from onPostExecute on the main thread; a listener other than c fails the cast below.
     */
    public void a(String result) {
        a listener = this.a_4;
        if (listener != null) {
            // the queue drops this finished task and starts the next pending one
            c queue = (c) listener;
            queue.c = null;
            queue.a();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        a((String) result);
    }
}
