package com.iab.omid.library.smaato.walking.a;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class c implements b.a {

    public final ThreadPoolExecutor a;
    public final ArrayDeque<b> b = new ArrayDeque<>();

    public b c = null;

    public c() {
        final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // A single worker thread, so tasks run one at a time.
        a = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, queue);
    }

    /**
     * Leaves c null when the deque is empty.
     */
    public final void a() {
        c = b.poll();
        if (c != null) {
            c.executeOnExecutor(a);
        }
    }
}
